/*
 * Describes StudyCardEntity to ObjectBox as entity id 4 with thirteen Property constants. Their
 * ids match buildEntityStudyCardEntity in MyObjectBox and are the ids StudyCardEntityCursor reads
 * when it writes. The key is localId rather than the property called id, and the getters return
 * these static constants unchanged.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class StudyCardEntity_ implements EntityInfo {
  public static final String __DB_NAME = "StudyCardEntity";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "StudyCardEntity";

  public static final Class<StudyCardEntity> __ENTITY_CLASS = StudyCardEntity.class;

  public static final CursorFactory __CURSOR_FACTORY = new StudyCardEntityCursor.Factory();

  static final StudyCardEntityIdGetter __ID_GETTER = new StudyCardEntityIdGetter();

  public static final StudyCardEntity_ __INSTANCE = new StudyCardEntity_();

  /**
   * Long.TYPE marks the primitive long key. id below uses Long.class because that field is boxed
   * and may be null.
   */
  public static final Property localId = new Property(9, Long.TYPE, "localId", "localId", 0);

  public static final Property id = new Property(1, Long.class, "id", "id", 0);

  /**
   * properties and type use Integer.TYPE, being primitive ints that are always written. menuId,
   * parentId and isDelete use Integer.class and are skipped by the cursor when null.
   */
  public static final Property properties = new Property(10, Integer.TYPE, "properties", "properties", 0);

  public static final Property type = new Property(11, Integer.TYPE, "type", "type", 0);

  public static final Property menuId = new Property(12, Integer.class, "menuId", "menuId", 0);

  public static final Property parentId = new Property(13, Integer.class, "parentId", "parentId", 0);

  public static final Property imgUrl = new Property(4, String.class, "imgUrl", "imgUrl", 0);

  public static final Property wordCn = new Property(5, String.class, "wordCn", "wordCn", 0);

  public static final Property wordEn = new Property(6, String.class, "wordEn", "wordEn", 0);

  public static final Property askInfo = new Property(7, String.class, "askInfo", "askInfo", 0);

  public static final Property isDelete = new Property(14, Integer.class, "isDelete", "isDelete", 0);

  public static final Property updateTime = new Property(15, Long.class, "updateTime", "updateTime", 0);

  public static final Property createTime = new Property(16, Long.class, "createTime", "createTime", 0);

  /**
   * Lists all thirteen properties in the same order as the property calls in MyObjectBox.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      localId,
      id,
      properties,
      type,
      menuId,
      parentId,
      imgUrl,
      wordCn,
      wordEn,
      askInfo,
      isDelete,
      updateTime,
      createTime
  };

  /**
   * localId is the key, so put writes the new key into localId, not into id.
   */
  public static final Property __ID_PROPERTY = localId;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<StudyCardEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property getIdProperty() {
    return __ID_PROPERTY;
  }
  @Override
  public CursorFactory getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  @Override
  public IdGetter getIdGetter() {
    return __ID_GETTER;
  }

  public static final class StudyCardEntityIdGetter implements IdGetter {
    public long getId(StudyCardEntity object) {
      // localId is a primitive long and needs no null check; it stays 0 until the entity has been
      // put.
      return object.localId;
    }

    public long getId(Object object) {
      return getId((StudyCardEntity) object);
    }
  }
}
