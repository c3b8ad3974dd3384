/*
 * Writes StudyTimeEntity objects through ObjectBox's native cursor. Property ids are read once
 * from StudyTimeEntity_. put packs data, studyType and studyTime into one collect call, and the id
 * the store returns is written back into the entity. The nested Factory is the one
 * StudyTimeEntity_ registers to create these cursors for a transaction.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class StudyTimeEntityCursor extends Cursor<StudyTimeEntity> {

    private static final StudyTimeEntity_.StudyTimeEntityIdGetter ID_GETTER = StudyTimeEntity_.__ID_GETTER;

    private final static int __ID_data = StudyTimeEntity_.data.id;
    private final static int __ID_studyType = StudyTimeEntity_.studyType.id;
    private final static int __ID_studyTime = StudyTimeEntity_.studyTime.id;

    public StudyTimeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StudyTimeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StudyTimeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StudyTimeEntity entity) {
        String data = entity.data;
        // A null string goes with property id 0, so its slot is skipped and no data value is
        // written. For example, data == null gives __id1 = 0.
        int __id1 = data != null ? __ID_data : 0;

        // PUT_FLAG_FIRST together with PUT_FLAG_COMPLETE makes this single call the whole put.
        // Unused string, long, float and double slots carry id 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, data, 0,
                null, 0,
                null, 0,
                null, __ID_studyType, entity.studyType, __ID_studyTime,
                entity.studyTime, 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0f,
                0, 0.0);
        // The write-back lets a new entity, put with id 0, keep the id ObjectBox assigned, so a
        // later put of the same object updates it.
        entity.id = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<StudyTimeEntity> {
        @Override
        public Cursor<StudyTimeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StudyTimeEntityCursor(tx, cursor, boxStore);
        }
    }
}
