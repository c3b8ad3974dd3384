/*
 * Describes ActHotEntity to ObjectBox through static constants that the interface methods return:
 * its property list, the id property, the store name, the numeric entity id, the cursor factory
 * and the id getter. ActHotEntityCursor reads its property ids from these constants, and the store
 * builds cursors through the factory. Changing a Property here therefore changes how values are
 * written.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ActHotEntity_ implements EntityInfo {
    public final static Property id = new Property(1, long.class, "id", "id", 0);
    public final static Property data = new Property(2, long.class, "data", "data", 0);
    public final static Property actType = new Property(3, int.class, "actType", "actType", 0);
    public final static Property hot = new Property(4, int.class, "hot", "hot", 0);
    public final static Property sync = new Property(5, boolean.class, "sync", "sync", 0);


    /**
     * This is the order getAllProperties returns; id comes first and is also the id property.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            data,
            actType,
            hot,
            sync
    };

    public final static Property __ID_PROPERTY = id;

    public String getEntityName() {
        return "ActHotEntity";
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ActHotEntity> getEntityClass() {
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
     * Reads the primitive id straight off the entity, so a fresh instance reports 0 until put
     * assigns one.
     */
    public final static class ActHotEntityIdGetter implements IdGetter {
        public long getId(ActHotEntity object) {
            return object.id;
        }

        /**
         * Untyped entry for the library; any object that is not an ActHotEntity throws
         * ClassCastException.
         */
        public long getId(Object object) {
            return getId((ActHotEntity) object);
        }
    }

    final static ActHotEntity_.ActHotEntityIdGetter __ID_GETTER = new ActHotEntity_.ActHotEntityIdGetter();

    public final static ActHotEntity_ __INSTANCE = new ActHotEntity_();

    public final static String __DB_NAME = "ActHotEntity";

    public final static Class<ActHotEntity> __ENTITY_CLASS = ActHotEntity.class;

    public final static CursorFactory __CURSOR_FACTORY = new ActHotEntityCursor.Factory();

    public final static int __ENTITY_ID = 9;

    public final static String __ENTITY_NAME = "ActHotEntity";


}
