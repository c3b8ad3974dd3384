// Stand-in for VasDolly's APK signing block: its offset and its id-value entries (IdValuePair).
package app.deviceinfo;

import java.util.ArrayList;
import java.util.List;

public class ApkSigningBlock {
    public final long offset;
    public final List entries = new ArrayList();

    public ApkSigningBlock(long offset) {
        this.offset = offset;
    }
}
