/*
 * Writes StoryEntity objects through an ObjectBox cursor in one collect call, using property ids
 * from StoryEntity_ and storing the returned key in the entity. Factory builds a cursor for a
 * given transaction and native handle.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class StoryEntityCursor extends Cursor<StoryEntity> {
  private static final StoryEntity_.StoryEntityIdGetter ID_GETTER = StoryEntity_.__ID_GETTER;

  private static final int __ID_imageUrl = StoryEntity_.imageUrl.id;
  private static final int __ID_audioName = StoryEntity_.audioName.id;
  private static final int __ID_fileName = StoryEntity_.fileName.id;
  private static final int __ID_story = StoryEntity_.story.id;

  public StoryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, StoryEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(StoryEntity entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(StoryEntity entity) {
    Long id = entity.id;
    String imageUrl = entity.imageUrl;
    // A null string gets id 0, which makes the collect call skip that pair, so the property is not
    // written.
    int __id2 = imageUrl != null ? __ID_imageUrl : 0;
    String audioName = entity.audioName;
    int __id3 = audioName != null ? __ID_audioName : 0;
    String fileName = entity.fileName;
    int __id4 = fileName != null ? __ID_fileName : 0;
    String story = entity.story;
    int __id5 = story != null ? __ID_story : 0;
    // A null id is sent as key 0, which ObjectBox treats as a new object. FIRST and COMPLETE
    // together make this one call the whole put.
    long __key = collect400000(cursor, id != null ? id.longValue() : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, imageUrl, __id3, audioName, __id4,
        fileName, __id5, story);
    // Writing the key back means a later put of the same object updates it instead of inserting a
    // new one.
    entity.id = __key;
    return __key;
  }

  public static final class Factory implements CursorFactory {
    @Override
    public Cursor<StoryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StoryEntityCursor(tx, cursor, boxStore);
    }
  }
}
