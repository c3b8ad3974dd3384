/*
 * Writes CardMenuEntity objects into an ObjectBox store using two native calls per put. The first
 * call, flagged first, collects the strings, the nullable Longs and three ints. The second call,
 * flagged complete, adds parentId and carries the localId key, so the object is written only when
 * it runs. The returned key is copied into localId, the id property declared in CardMenuEntity_.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class CardMenuEntityCursor extends Cursor<CardMenuEntity> {
    private final static CardMenuEntity_.CardMenuEntityIdGetter ID_GETTER = CardMenuEntity_.__ID_GETTER;
    private final static int __ID_id = CardMenuEntity_.id.id;
    private final static int __ID_properties = CardMenuEntity_.properties.id;
    private final static int __ID_defaultId = CardMenuEntity_.defaultId.id;
    private final static int __ID_menuId = CardMenuEntity_.menuId.id;
    private final static int __ID_parentId = CardMenuEntity_.parentId.id;
    private final static int __ID_imgUrl = CardMenuEntity_.imgUrl.id;
    private final static int __ID_title = CardMenuEntity_.title.id;
    private final static int __ID_updateTime = CardMenuEntity_.updateTime.id;
    private final static int __ID_createTime = CardMenuEntity_.createTime.id;

    @Override
    public long getId(CardMenuEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CardMenuEntity entity) {
        // Each nullable field gets property id 0 when null, so its slot is skipped; a null title,
        // for example, stores no title.
        int _assignedId = entity.imgUrl != null ? __ID_imgUrl : 0;
        int _assignedId1 = entity.title != null ? __ID_title : 0;
        int _assignedId2 = entity.id != null ? __ID_id : 0;
        int _assignedId3 = entity.updateTime != null ? __ID_updateTime : 0;
        int _assignedId4 = entity.createTime != null ? __ID_createTime : 0;

        // The key is 0 here because only the completing call supplies it. id, updateTime and
        // createTime are unboxed only when non-null, which avoids a NullPointerException. The
        // third string slot, the byte array slot and the float and double slots carry id 0.
        Cursor.collect313311(
                this.cursor,
                0,
                PUT_FLAG_FIRST,
                _assignedId,
                entity.imgUrl,
                _assignedId1,
                entity.title,
                0,
                null,
                0,
                null,
                _assignedId2,
                _assignedId2 != 0 ? entity.id : 0,
                _assignedId3,
                _assignedId3 != 0 ? entity.updateTime : 0,
                _assignedId4,
                _assignedId4 != 0 ? entity.createTime : 0,
                __ID_properties,
                entity.properties,

                __ID_defaultId,
                entity.defaultId,

                __ID_menuId,
                entity.menuId,

                0,
                0,

                0,
                0);

        // A null localId is sent as 0, so the store assigns a new key; a set localId overwrites
        // the object under that key. Only parentId fills a long slot here; the other three carry
        // id 0.
        Long _entity_localId = entity.localId;
        long __assignedId = Cursor.collect004000(cursor, _entity_localId != null ? _entity_localId : 0, PUT_FLAG_COMPLETE,

                __ID_parentId, entity.parentId,

                0, 0L,

                0, 0L,

                0, 0L);

        entity.localId = __assignedId;

        return __assignedId;

    }

    public CardMenuEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CardMenuEntity_.__INSTANCE, boxStore);
    }



    public final static class Factory implements CursorFactory {
        @Override
        public Cursor<CardMenuEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CardMenuEntityCursor(tx, cursor, boxStore);
        }
    }
}
