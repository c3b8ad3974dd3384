// Stand-in for OpenInstall's AppData, the wake-up data: the channel and the link's other parameters.
package com.fm.openinstall.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppData {
    public String channel;
    public final Map<String, String> data = new LinkedHashMap<>();

    @Override
    public String toString() {
        return "AppData{channel=" + channel + ", data=" + data + "}";
    }
}
