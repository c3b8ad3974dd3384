// Stand-in for ObjectBox: Property under its obfuscated name.
package io.objectbox;

public class h_2 extends Property {
    public h_2(int id, Class<?> type, String name, String dbName, int flags) {
        super(id, type, name, dbName, flags);
    }
}
