// Stand-in for VasDolly's zip reader: an APK's signing block (null if none) and its end record.
package app.deviceinfo;

public class PlayControlClickListener {
    public final JsonResponseCallback block;
    public final ZipEndRecord eocd;

    public PlayControlClickListener(JsonResponseCallback block, ZipEndRecord eocd) {
        this.block = block;
        this.eocd = eocd;
    }
}
