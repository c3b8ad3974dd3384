// Stand-in for ObjectBox's PropertyType: the type codes of the model (those the app's entities use).
package io.objectbox.model;

public final class PropertyType {
    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;

    private PropertyType() {
    }
}
