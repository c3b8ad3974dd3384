// Stand-in for ObjectBox (native library): the metadata of one entity class.
package io.objectbox;

public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    io.objectbox.internal.IdGetter<T> getIdGetter();

    io.objectbox.internal.CursorFactory<T> getCursorFactory();
}
