/*
 * Supplies the ObjectBox metadata for AnimalSpeakEntity: its four properties, the id property, the
 * store name, the numeric entity id, the cursor factory and the id getter. AnimalSpeakEntityCursor
 * reads the string property ids from these constants, and the store creates cursors through the
 * factory. The values here therefore decide which fields are written where.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AnimalSpeakEntity_ implements EntityInfo {
    public static final Property imageUrl = new Property(2, String.class, "imageUrl", "imageUrl", 0);
    public static final Property audioName = new Property(3, String.class, "audioName", "audioName", 0);
    public static final Property audioUrl = new Property(4, String.class, "audioUrl", "audioUrl", 0);
    /**
     * Declared last, but placed first in __ALL_PROPERTIES and used as __ID_PROPERTY.
     */
    public static final Property id = new Property(1, Long.class, "id", "id", 0);

    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            imageUrl,
            audioName,
            audioUrl
    };

    public static final Property __ID_PROPERTY = id;

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AnimalSpeakEntity> getEntityClass() {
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
     * Turns the nullable id into a primitive; a null id, as on an entity that was never put, gives
     * 0.
     */
    public final static class AnimalSpeakEntityIdGetter implements IdGetter {
        public long getId(AnimalSpeakEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }

        /**
         * Casts to AnimalSpeakEntity, so another type throws ClassCastException and null throws
         * NullPointerException inside getId.
         */
        public long getId(Object object) {
            return getId((AnimalSpeakEntity) object);
        }
    }

    static final AnimalSpeakEntityIdGetter __ID_GETTER = new AnimalSpeakEntityIdGetter();

    public static final AnimalSpeakEntity_ __INSTANCE = new AnimalSpeakEntity_();

    public static final String __DB_NAME = "AnimalSpeakEntity";

    public static final Class<AnimalSpeakEntity> __ENTITY_CLASS = AnimalSpeakEntity.class;

    public static final CursorFactory __CURSOR_FACTORY = new AnimalSpeakEntityCursor.Factory();

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "AnimalSpeakEntity";


}
