// Stand-in for OpenInstall's wake-up data: the channel and the link's other parameters.
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class WakeUpData {
    public String channel;
    public final Map<String, String> data = new LinkedHashMap<>();

    @Override
    public String toString() {
        return "WakeUpData{channel=" + channel + ", data=" + data + "}";
    }
}
