// Stand-in for ObjectBox's ModelBuilder with its EntityBuilder and PropertyBuilder; the stand-in store does not read the model.
package io.objectbox;

import io.objectbox.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only one string offset per finished entity in entityOffsets and ignores ids, uids,
 * properties and flags, whereas ObjectBox's ModelBuilder writes each entity as a full table with
 * its properties.
 */
public class ModelBuilder {
    public final FlatBufferBuilder fbb = new FlatBufferBuilder();
    public final List<Integer> entityOffsets = new ArrayList<>();
    public Integer lastEntityId;
    public long lastEntityUid;
    public Integer lastIndexId;
    public long lastIndexUid;
    public Integer lastRelationId;
    public long lastRelationUid;

    public int createVector(List<Integer> offsets) {
        fbb.startVector(4, offsets.size(), 4);
        for (int i = offsets.size() - 1; i >= 0; i--) {
            fbb.addOffset(offsets.get(i));
        }
        return fbb.endVector();
    }

    // Records the entity's name only.
    public static class EntityBuilder {
        final ModelBuilder model;
        final String name;

        public EntityBuilder(ModelBuilder model, String name) {
            this.model = model;
            this.name = name;
        }

        public void id(int id, long uid) {
        }

        public void lastPropertyId(int id, long uid) {
        }

        public void startProperties() {
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public void entityDone() {
            model.entityOffsets.add(model.fbb.createString(name));
        }
    }

    public static class PropertyBuilder {
        public void id(int id, long uid) {
        }

        public void flags(int flags) {
        }
    }
}
