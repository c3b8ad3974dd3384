// Stand-in for ObjectBox: BoxStoreBuilder under its obfuscated name.
package io.objectbox;

public class b_2 extends BoxStoreBuilder {
    public b_2(byte[] model) {
        super(model);
    }

    // entity(info)
    public void a(EntityInfo info) {
        entities.add(info);
    }
}
