// Stand-in for VasDolly's zip reader: the end-of-central-directory record of an APK.
package app.deviceinfo;

public class ZipEndRecord {
    public static final byte[] EMPTY = new byte[0];
    public byte[] comment;
    public long eocdOffset;
    public long centralDirOffset;
}
