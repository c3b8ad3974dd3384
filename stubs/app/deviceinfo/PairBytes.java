// Stand-in for VasDolly's APK signing block: the stored bytes of one id-value pair (length, id, value).
package app.deviceinfo;

public class PairBytes {
    public byte[] bytes;
}
