/*
 * Writes AnimalSpeakEntity objects into an ObjectBox store. put maps the nullable id and each
 * string to the slots of one native call and stores the returned id back on the entity.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class AnimalSpeakEntityCursor extends Cursor<AnimalSpeakEntity> {
    private static final AnimalSpeakEntity_.AnimalSpeakEntityIdGetter ID_GETTER = AnimalSpeakEntity_.__ID_GETTER;

    private final static int __ID_imageUrl = AnimalSpeakEntity_.imageUrl.id;

    private final static int __ID_audioName = AnimalSpeakEntity_.audioName.id;

    private final static int __ID_audioUrl = AnimalSpeakEntity_.audioUrl.id;


    @Override
    public long getId(AnimalSpeakEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AnimalSpeakEntity entity) {
        // A null id becomes 0, which makes the store assign a new id. For example, a fresh entity
        // whose put returns 7 ends up with id 7.
        long __assignedId = entity.id != null ? entity.id : 0;

        // A null string gets property id 0, so its slot is ignored and nothing is stored for it.
        int __assignedId1 = entity.imageUrl != null ? __ID_imageUrl : 0;
        int __assignedId2 = entity.audioName != null ? __ID_audioName : 0;
        int __assignedId4 = entity.audioUrl != null ? __ID_audioUrl : 0;

        // Only the three string slots are used; every other slot carries id 0. The first and
        // complete flags together mean this single call writes the object.
        long __assignedId5 = Cursor.collect313311(
                cursor, __assignedId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE
                , __assignedId1, entity.imageUrl,
                __assignedId2, entity.audioName,
                __assignedId4, entity.audioUrl,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0
        );

        entity.id = __assignedId5;

        return __assignedId5;

    }

    public AnimalSpeakEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, AnimalSpeakEntity_.__INSTANCE, boxStore);
    }

    public final static class Factory implements CursorFactory {
        @Override
        public Cursor<AnimalSpeakEntity> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new AnimalSpeakEntityCursor(transaction, cursor, boxStore);
        }
    }
}
