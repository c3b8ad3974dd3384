/*
 * Describes StoryEntity to ObjectBox: its names, entity id 7, one Property per field with its id
 * and Java type, the key property, the cursor factory and an id getter. All of these are static
 * constants that the getters return unchanged. StoryEntityCursor reads its property ids from here,
 * and MyObjectBox registers __INSTANCE with the store builder.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class StoryEntity_ implements EntityInfo {
  public static final String __DB_NAME = "StoryEntity";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "StoryEntity";

  public static final Class<StoryEntity> __ENTITY_CLASS = StoryEntity.class;

  public static final CursorFactory __CURSOR_FACTORY = new StoryEntityCursor.Factory();

  static final StoryEntityIdGetter __ID_GETTER = new StoryEntityIdGetter();

  public static final StoryEntity_ __INSTANCE = new StoryEntity_();

  /**
   * The first argument is the property id, matching the id(1..5, ...) calls in MyObjectBox.
   */
  public static final Property id = new Property(1, Long.class, "id", "id", 0);

  public static final Property imageUrl = new Property(2, String.class, "imageUrl", "imageUrl", 0);

  public static final Property audioName = new Property(3, String.class, "audioName", "audioName", 0);

  public static final Property fileName = new Property(4, String.class, "fileName", "fileName", 0);

  public static final Property story = new Property(5, String.class, "story", "story", 0);

  /**
   * Same order as the property calls in buildEntityStoryEntity.
   */
  public static final Property[] __ALL_PROPERTIES = new Property[]{
      id,
      imageUrl,
      audioName,
      fileName,
      story
  };

  /**
   * The key is the boxed id field, so the id getter below has to handle null.
   */
  public static final Property __ID_PROPERTY = id;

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
  public Class<StoryEntity> getEntityClass() {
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

  public static final class StoryEntityIdGetter implements IdGetter {
    public long getId(StoryEntity object) {
      Long id = object.id;
      // An object that was never put has a null id; it is reported as 0, the same key
      // StoryEntityCursor.put sends for it.
      return id != null ? id : 0;
    }

    public long getId(Object object) {
      return getId((StoryEntity) object);
    }
  }
}
