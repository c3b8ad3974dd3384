/*
 * Writes StudyResultEntity objects with one collect call and stores the returned key in id.
 * Factory creates the cursor for a given transaction.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StudyResultEntityCursor extends Cursor<StudyResultEntity> {
  private static final StudyResultEntity_.StudyResultEntityIdGetter ID_GETTER = StudyResultEntity_.__ID_GETTER;

  private static final int __ID_data = StudyResultEntity_.data.id;
  private static final int __ID_success = StudyResultEntity_.success.id;
  private static final int __ID_errorId = StudyResultEntity_.errorId.id;

  public StudyResultEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StudyResultEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(StudyResultEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(StudyResultEntity entity) {
    String data = entity.data;
    // A null data string gets id 0, so it is not written.
    int __id2 = data != null ? __ID_data : 0;
    // Unused string slots are passed as (0, null) and unused numeric slots as zeros. success is
    // written as 1 or 0, and an id of 0 makes ObjectBox assign a new key.
    long __key = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, data, 0, null, 0, null, 0, null, __ID_errorId, entity.errorId, __ID_success, entity.success ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.id = __key;
    return __key;
  }

  public static final class Factory implements CursorFactory {
    @Override
    public Cursor<StudyResultEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StudyResultEntityCursor(tx, cursor, boxStore);
    }
  }
}
