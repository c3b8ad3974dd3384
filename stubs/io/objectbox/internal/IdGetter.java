// Stand-in for ObjectBox (native library): reads the key of an entity.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
