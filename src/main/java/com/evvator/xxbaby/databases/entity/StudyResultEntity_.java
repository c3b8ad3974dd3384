/*
 * Describes StudyResultEntity to ObjectBox: a type stored under the name StudyResultEntity with
 * entity id 3 and four properties, id, data, success and errorId, numbered 1 to 4. Each EntityInfo
 * getter returns one of the static constants below. The cursor factory builds
 * StudyResultEntityCursor objects, and the id getter reads the entity's public id field.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StudyResultEntity_ implements EntityInfo {
    
    public static final Class<StudyResultEntity> __ENTITY_CLASS = StudyResultEntity.class;

    
    public static final String __DB_NAME = "StudyResultEntity";

    
    public static final String __ENTITY_NAME = "StudyResultEntity";

    
    /**
     * getEntityId reports 3 here, while StudyTimeEntity_ reports 8, so the two types carry
     * different numbers.
     */
    public static final int __ENTITY_ID = 3;

    public static final Property id =
            new Property(1, long.class, "id", "id", 0);

    public static final Property data =
            new Property(2, String.class, "data", "data", 0);

    public static final Property success =
            new Property(3, boolean.class, "success", "success", 0);

    public static final Property errorId =
            new Property(4, long.class, "errorId", "errorId", 0);

    
    public static final Property __ID_PROPERTY = id;

    
    /**
     * Kept in property-number order, 1 to 4. getAllProperties returns this same array instance.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            data,
            success,
            errorId
    };

    
    /**
     * One factory shared by all callers, handed out by getCursorFactory.
     */
    public static final CursorFactory<StudyResultEntity> __CURSOR_FACTORY = new StudyResultEntityCursor.Factory();

    
    static final StudyResultEntityIdGetter __ID_GETTER = new StudyResultEntityIdGetter();

    
    /**
     * Single shared metadata object, used as StudyTimeEntityCursor uses its own class's
     * __INSTANCE.
     */
    public static final StudyResultEntity_ __INSTANCE = new StudyResultEntity_();

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StudyResultEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<StudyResultEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StudyResultEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    /**
     * Reads the public id field directly, so a null object throws NullPointerException.
     */
    public static final class StudyResultEntityIdGetter implements IdGetter<StudyResultEntity> {
        @Override
        public long getId(StudyResultEntity object) {
            return object.id;
        }
    }
}
