/*
 * Holds the ObjectBox metadata for CardMenuEntity and hands it to the library through the
 * EntityInfo methods. localId, not id, is the id property, so both __ID_PROPERTY and the id getter
 * use it. CardMenuEntityCursor reads its property ids from the constants here, and the store
 * builds cursors through the factory.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CardMenuEntity_ implements EntityInfo {
    public final static Property localId = new Property(16, Long.class, "localId", "localId", 0);
    /**
     * id is a regular nullable Long property; the cursor writes it in a long slot and skips it
     * when it is null.
     */
    public final static Property id = new Property(1, Long.class, "id", "id", 0);
    public final static Property properties = new Property(17, int.class, "properties", "properties", 0);
    public final static Property defaultId = new Property(12, int.class, "defaultId", "defaultId", 0);
    public final static Property menuId = new Property(3, int.class, "menuId", "menuId", 0);
    public final static Property parentId = new Property(8, int.class, "parentId", "parentId", 0);
    public final static Property imgUrl = new Property(10, String.class, "imgUrl", "imgUrl", 0);
    public final static Property title = new Property(9, String.class, "title", "title", 0);
    public final static Property updateTime = new Property(13, Long.class, "updateTime", "updateTime", 0);
    public final static Property createTime = new Property(14, Long.class, "createTime", "createTime", 0);


    /**
     * localId comes first, matching the id property, followed by the other nine fields.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            localId,
            id,
            properties,
            defaultId,
            menuId,
            parentId,
            imgUrl,
            title,
            updateTime,
            createTime
    };

    public final static Property __ID_PROPERTY = localId;

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CardMenuEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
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

    /**
     * Returns localId unboxed, with null, as on an entity not yet put, giving 0. The id field
     * plays no part.
     */
    public final static class CardMenuEntityIdGetter implements IdGetter {
        public long getId(CardMenuEntity object) {
            Long _entity_localId = object.localId;
            return _entity_localId != null ? _entity_localId : 0;
        }

        /**
         * Casts to CardMenuEntity, so any other type throws ClassCastException.
         */
        public long getId(Object object) {
            return getId((CardMenuEntity) object);
        }
    }

    final static CardMenuEntity_.CardMenuEntityIdGetter __ID_GETTER = new CardMenuEntity_.CardMenuEntityIdGetter();

    public final static CardMenuEntity_ __INSTANCE = new CardMenuEntity_();

    public final static String __DB_NAME = "CardMenuEntity";

    public final static Class<CardMenuEntity> __ENTITY_CLASS = CardMenuEntity.class;

    /**
     * Shared factory the store uses to create a CardMenuEntityCursor for each transaction.
     */
    public final static CursorFactory __CURSOR_FACTORY = new CardMenuEntityCursor.Factory();

    public final static int __ENTITY_ID = 5;

    public final static String __ENTITY_NAME = "CardMenuEntity";

}
