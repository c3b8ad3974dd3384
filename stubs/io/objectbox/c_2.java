// Stand-in for ObjectBox: EntityInfo under its obfuscated name.
package io.objectbox;

public interface c_2<T> extends EntityInfo<T> {
}
