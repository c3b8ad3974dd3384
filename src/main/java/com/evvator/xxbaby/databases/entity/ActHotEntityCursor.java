/*
 * Writes ActHotEntity objects into an ObjectBox store through a native cursor handle. Property ids
 * are read once from the ActHotEntity_ metadata into static fields. put hands every field to the
 * store in one call and writes the returned id back onto the entity.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class ActHotEntityCursor extends Cursor<ActHotEntity> {
    private static final ActHotEntity_.ActHotEntityIdGetter ID_GETTER = ActHotEntity_.__ID_GETTER;

    private final static int __ID_data = ActHotEntity_.data.id;

    private final static int __ID_actType = ActHotEntity_.actType.id;

    private final static int __ID_hot = ActHotEntity_.hot.id;

    private final static int __ID_sync = ActHotEntity_.sync.id;


    @Override
    public long getId(ActHotEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ActHotEntity entity) {

        // All four values go into the long slots of a single call that carries both the first and
        // complete flags, with sync sent as 1 or 0. An id of 0 asks the store for a new id, and a
        // non-zero id replaces the object stored under it.
        long __assignedId = Cursor.collect004000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_data, entity.data,
                __ID_actType, entity.actType,
                __ID_hot, entity.hot,
                __ID_sync, entity.sync ? 1 : 0);

        entity.id = __assignedId;

        return __assignedId;

    }

    public ActHotEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ActHotEntity_.__INSTANCE, boxStore);
    }

    public final static class Factory implements CursorFactory {
        @Override
        public Cursor<ActHotEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ActHotEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
