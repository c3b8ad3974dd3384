// Stand-in for VasDolly's zip reader: an APK's signing block (null if none) and its end record.
package app.deviceinfo;

public class SigningBlockResult {
    public final ApkSigningBlock block;
    public final ZipEndRecord eocd;

    public SigningBlockResult(ApkSigningBlock block, ZipEndRecord eocd) {
        this.block = block;
        this.eocd = eocd;
    }
}
