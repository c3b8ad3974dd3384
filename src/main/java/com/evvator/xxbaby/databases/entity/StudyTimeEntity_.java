/*
 * Describes StudyTimeEntity to ObjectBox: a type stored as StudyTimeEntity with entity id 8 and
 * four properties, id, data, studyType and studyTime, numbered 1 to 4. StudyTimeEntityCursor reads
 * the ids of these Property constants when writing, and it gets its id getter from __ID_GETTER.
 * The EntityInfo getters return the static constants. The cursor factory creates
 * StudyTimeEntityCursor instances.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StudyTimeEntity_ implements EntityInfo {

    public static final Class<StudyTimeEntity> __ENTITY_CLASS = StudyTimeEntity.class;
    public static final String __DB_NAME = "StudyTimeEntity";
    public static final String __ENTITY_NAME = "StudyTimeEntity";
    /**
     * Entity id 8 here, against 3 for StudyResultEntity_, so the two types are told apart.
     */
    public static final int __ENTITY_ID = 8;
    public static final Property id =
            new Property(1, long.class, "id", "id", 0);
    public static final Property data =
            new Property(2, String.class, "data", "data", 0);
    public static final Property studyType =
            new Property(3, int.class, "studyType", "studyType", 0);
    public static final Property studyTime =
            new Property(4, int.class, "studyTime", "studyTime", 0);

    public static final Property __ID_PROPERTY = id;
    /**
     * Listed in property-number order. getAllProperties returns this same array instance.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            data,
            studyType,
            studyTime
    };

    /**
     * Shared factory that getCursorFactory hands out for opening StudyTimeEntityCursor objects.
     */
    public static final CursorFactory<StudyTimeEntity> __CURSOR_FACTORY = new StudyTimeEntityCursor.Factory();

    /**
     * Package-private, yet StudyTimeEntityCursor caches it in a static field of its own.
     */
    static final StudyTimeEntityIdGetter __ID_GETTER = new StudyTimeEntityIdGetter();

    public static final StudyTimeEntity_ __INSTANCE = new StudyTimeEntity_();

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
    public Class<StudyTimeEntity> getEntityClass() {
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
    public IdGetter<StudyTimeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StudyTimeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly, so a null object throws NullPointerException.
     */
    public static final class StudyTimeEntityIdGetter implements IdGetter<StudyTimeEntity> {
        @Override
        public long getId(StudyTimeEntity object) {
            return object.id;
        }
    }
}
