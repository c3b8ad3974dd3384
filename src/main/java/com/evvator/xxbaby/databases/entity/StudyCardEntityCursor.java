/*
 * Writes a StudyCardEntity in three chained collect calls: first the strings, then the long values
 * with properties, then the int fields together with the key. Property ids come from
 * StudyCardEntity_, and the key returned by the last call is stored in localId.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StudyCardEntityCursor extends Cursor<StudyCardEntity> {
  private static final StudyCardEntity_.StudyCardEntityIdGetter ID_GETTER = StudyCardEntity_.__ID_GETTER;

  private static final int __ID_id = StudyCardEntity_.id.id;
  private static final int __ID_properties = StudyCardEntity_.properties.id;
  private static final int __ID_type = StudyCardEntity_.type.id;
  private static final int __ID_menuId = StudyCardEntity_.menuId.id;
  private static final int __ID_parentId = StudyCardEntity_.parentId.id;
  private static final int __ID_imgUrl = StudyCardEntity_.imgUrl.id;
  private static final int __ID_wordCn = StudyCardEntity_.wordCn.id;
  private static final int __ID_wordEn = StudyCardEntity_.wordEn.id;
  private static final int __ID_askInfo = StudyCardEntity_.askInfo.id;
  private static final int __ID_isDelete = StudyCardEntity_.isDelete.id;
  private static final int __ID_updateTime = StudyCardEntity_.updateTime.id;
  private static final int __ID_createTime = StudyCardEntity_.createTime.id;

  public StudyCardEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StudyCardEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(StudyCardEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(StudyCardEntity entity) {
    String imgUrl = entity.imgUrl;
    int __id7 = imgUrl != null ? __ID_imgUrl : 0;
    String wordCn = entity.wordCn;
    int __id8 = wordCn != null ? __ID_wordCn : 0;
    String wordEn = entity.wordEn;
    int __id9 = wordEn != null ? __ID_wordEn : 0;
    String askInfo = entity.askInfo;
    int __id10 = askInfo != null ? __ID_askInfo : 0;
    // Only this first call carries PUT_FLAG_FIRST, with key 0. Only the last call passes the real
    // key and PUT_FLAG_COMPLETE, so the three calls must stay in this order, and only the last
    // return value is used.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id7, imgUrl, __id8, wordCn, __id9, wordEn, __id10, askInfo);
    Long id = entity.id;
    int __id = id != null ? __ID_id : 0;
    Long updateTime = entity.updateTime;
    int __id14 = updateTime != null ? __ID_updateTime : 0;
    Long createTime = entity.createTime;
    int __id15 = createTime != null ? __ID_createTime : 0;
    // A boxed value is unboxed only when its id is non-zero, so a null updateTime sends id 0 and
    // value 0 instead of throwing. properties is a primitive int and is always written.
    collect004000(cursor, 0, 0, __id, __id != 0 ? id : 0, __id14, __id14 != 0 ? updateTime : 0, __id15, __id15 != 0 ? createTime : 0, __ID_properties, entity.properties);
    Integer menuId = entity.menuId;
    int __id5 = menuId != null ? __ID_menuId : 0;
    Integer parentId = entity.parentId;
    int __id6 = parentId != null ? __ID_parentId : 0;
    Integer isDelete = entity.isDelete;
    int __id11 = isDelete != null ? __ID_isDelete : 0;
    // A localId of 0 makes ObjectBox assign a new key. Example: menuId null and parentId 3 send
    // the pairs (0, 0) and (parentId's id, 3), so only parentId is stored.
    long __key = collect004000(cursor, entity.localId, PUT_FLAG_COMPLETE, __ID_type, entity.type, __id5, __id5 != 0 ? menuId : 0, __id6, __id6 != 0 ? parentId : 0, __id11, __id11 != 0 ? isDelete : 0);
    entity.localId = __key;
    return __key;
  }

  public static final class Factory implements CursorFactory {
    @Override
    public Cursor<StudyCardEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StudyCardEntityCursor(tx, cursor, boxStore);
    }
  }
}
