// Stand-in for VasDolly's APK signing block: one entry, key = its id (Integer).
package app.deviceinfo;

public class GsonHolder {
    public Object key;
    public RemovableView value;

    public GsonHolder(int id, RemovableView value) {
        this.key = id;
        this.value = value;
    }
}
