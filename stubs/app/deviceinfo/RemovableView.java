// Stand-in for VasDolly's APK signing block: the stored bytes of one entry (length, id, value).
package app.deviceinfo;

public class RemovableView {
    public byte[] bytes;
}
