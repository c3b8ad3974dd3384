// Stand-in for VasDolly's APK signing block: one id-value pair, key = its id (Integer), value = its stored bytes.
package app.deviceinfo;

public class IdValuePair {
    public Object key;
    public PairBytes value;

    public IdValuePair(int id, PairBytes value) {
        this.key = id;
        this.value = value;
    }
}
