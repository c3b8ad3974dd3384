// Stand-in for VasDolly's APK signing block: its offset and its id-value entries (GsonHolder).
package app.deviceinfo;

import java.util.ArrayList;
import java.util.List;

public class JsonResponseCallback {
    public final long offset;
    public final List entries = new ArrayList();

    public JsonResponseCallback(long offset) {
        this.offset = offset;
    }
}
