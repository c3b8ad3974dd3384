// Stand-in for ObjectBox's PropertyFlags: the flag bits of the model (those the app's entities use).
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NON_PRIMITIVE_TYPE = 2;

    private PropertyFlags() {
    }
}
