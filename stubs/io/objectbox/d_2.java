// Stand-in for ObjectBox's PropertyBuilder (obfuscated name); the stand-in store does not read the model.
package io.objectbox;

public class d_2 {
    // id(id, uid)
    public void b(int id, long uid) {
    }

    // flags(flags)
    public void a(int flags) {
    }
}
