/*
 * Builds the ObjectBox setup for seven entity types. getModel writes every entity into one
 * FlatBuffers byte array: its id, uid, properties, flags and last ids. builder gives those bytes
 * to a BoxStoreBuilder and registers each entity's EntityInfo singleton. The seven buildEntity
 * methods share one ModelBuilder, and getModel turns its entity list into a vector only after all
 * of them have run. The ids here match the ones in StoryEntity_ and StudyCardEntity_ (entity ids 7
 * and 4), which their cursors read when writing.
 */
package com.evvator.xxbaby.databases.entity;

import io.objectbox.flatbuffers.FlatBufferBuilder;

import w3.AppUtils;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.ModelBuilder.PropertyBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

import java.nio.Buffer;

public class MyObjectBox {
  /**
   * Takes the model bytes from getModel and registers one EntityInfo instance per entity. The
   * builder is returned without build being called, so the caller finishes setting it up.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(ActHotEntity_.__INSTANCE);
    builder.entity(AnimalSpeakEntity_.__INSTANCE);
    builder.entity(CardMenuEntity_.__INSTANCE);
    builder.entity(StoryEntity_.__INSTANCE);
    builder.entity(StudyCardEntity_.__INSTANCE);
    builder.entity(StudyResultEntity_.__INSTANCE);
    builder.entity(StudyTimeEntity_.__INSTANCE);
    return builder;
  }

  /**
   * Builds entity tables first, then the name string and the entities vector, then the root table
   * with its IdUid structs. Last it writes the root offset, by hand, the way
   * FlatBufferBuilder.finish would.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // These equal the id and uid ActHotEntity gets below, 9 and 2220546571684289330, the highest
    // entity id here (the others use 3 to 8). They are written into slot 4 further down.
    modelBuilder.lastEntityId = 9;
    modelBuilder.lastEntityUid = 2220546571684289330L;
    // The last index id and uid go into slot 5 the same way, and the last relation id and uid,
    // both 0, go into slot 7.
    modelBuilder.lastIndexId = 1;
    modelBuilder.lastIndexUid = 7065015307844509669L;
    modelBuilder.lastRelationId = 0;
    modelBuilder.lastRelationUid = 0;
    // createVector at the entities vector reads modelBuilder.entityOffsets, so every entity has to
    // be built before it or that entity is left out of the model.
    buildEntityActHotEntity(modelBuilder);
    buildEntityAnimalSpeakEntity(modelBuilder);
    buildEntityCardMenuEntity(modelBuilder);
    buildEntityStoryEntity(modelBuilder);
    buildEntityStudyCardEntity(modelBuilder);
    buildEntityStudyResultEntity(modelBuilder);
    buildEntityStudyTimeEntity(modelBuilder);
    FlatBufferBuilder buffer = modelBuilder.fbb;
    // FlatBuffers forbids building a string or vector while a table is open, so the name and the
    // entities vector are created before startTable.
    int nameOffset = buffer.createString("default");
    int entitiesOffset = modelBuilder.createVector(modelBuilder.entityOffsets);
    // Opens the root table with room for slots 0 to 8; slots 6 and 8 are never set here.
    buffer.startTable(9);
    buffer.addOffset(1, nameOffset);
    buffer.addInt(0, 2);
    // writes the long value 1 into slot 2
    buffer.prep(8, 0);
    buffer.byteBuffer.putLong(buffer.space -= 8, 1L);
    buffer.slot(2);
    buffer.addOffset(3, entitiesOffset);
    // Each id is read into an Integer and checked for null, but all three were set above, so every
    // check passes, even the one for relation id 0.
    Integer lastEntityId = modelBuilder.lastEntityId;
    if (lastEntityId != null) {
      // FlatBuffers structs are stored inline in their table, so the IdUid struct from
      // AppUtils.createIdUid is created right before addStruct places it, with no other write in
      // between.
      buffer.addStruct(4, AppUtils.createIdUid(buffer, lastEntityId.intValue(), modelBuilder.lastEntityUid));
    }
    Integer lastIndexId = modelBuilder.lastIndexId;
    if (lastIndexId != null) {
      buffer.addStruct(5, AppUtils.createIdUid(buffer, lastIndexId.intValue(), modelBuilder.lastIndexUid));
    }
    Integer lastRelationId = modelBuilder.lastRelationId;
    if (lastRelationId != null) {
      buffer.addStruct(7, AppUtils.createIdUid(buffer, lastRelationId.intValue(), modelBuilder.lastRelationUid));
    }
    int rootOffset = buffer.endTable();
    // prep(minAlign, 4) pads so the whole buffer keeps its largest alignment once the 4-byte root
    // offset is added, and prep(4, 0) aligns that int itself.
    buffer.prep(buffer.minAlign, 4);
    buffer.prep(4, 0);
    // Offsets count back from the buffer end, and this int will sit at offset() + 4, so it stores
    // its distance to the root table: offset() 200 and rootOffset 180 give 24.
    buffer.putInt(buffer.offset() - rootOffset + 4);
    ((Buffer) buffer.byteBuffer).position(buffer.space);
    // sizedByteArray refuses an unfinished builder, so the flag is set by hand; it then copies the
    // bytes from space to the end.
    buffer.finished = true;
    return buffer.sizedByteArray();
  }

  /**
   * The call order is the same in every builder: id, lastPropertyId, startProperties, the
   * properties, then entityDone. lastPropertyId repeats the id and uid of the highest property,
   * here sync with id 5.
   */
  private static void buildEntityActHotEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "ActHotEntity");
    entityBuilder.id(9, 2220546571684289330L);
    entityBuilder.lastPropertyId(5, 1833453053337477654L);
    entityBuilder.startProperties();
    // In the shown entities the PropertyType passed to property follows the field's Java type. id
    // sets the property id and uid.
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 8857361882104224415L);
    // Carries no NON_PRIMITIVE_TYPE flag. In the shown entity classes that flag is set on every
    // boxed Long or Integer field and on no other.
    id.flags(PropertyFlags.ID);
    entityBuilder.property("data", PropertyType.Long).id(2, 7786322566456072104L);
    entityBuilder.property("actType", PropertyType.Int).id(3, 2567617413076798970L);
    entityBuilder.property("hot", PropertyType.Int).id(4, 4249919680011400884L);
    entityBuilder.property("sync", PropertyType.Bool).id(5, 1833453053337477654L);
    entityBuilder.entityDone();
  }

  private static void buildEntityAnimalSpeakEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "AnimalSpeakEntity");
    entityBuilder.id(6, 2352596638428696326L);
    entityBuilder.lastPropertyId(4, 8753231082172260294L);
    entityBuilder.startProperties();
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 5772084508200911248L);
    id.flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("imageUrl", PropertyType.String).id(2, 8272745479524885788L);
    entityBuilder.property("audioName", PropertyType.String).id(3, 4062366056987495967L);
    entityBuilder.property("audioUrl", PropertyType.String).id(4, 8753231082172260294L);
    entityBuilder.entityDone();
  }

  private static void buildEntityCardMenuEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "CardMenuEntity");
    // CardMenuEntity is keyed by localId (property 16), not by the property named id. Its property
    // ids skip 2, 4 to 7, 11 and 15, and lastPropertyId still names 17, the highest.
    entityBuilder.id(5, 6319438916108139928L);
    entityBuilder.lastPropertyId(17, 8924240836218554555L);
    entityBuilder.startProperties();
    PropertyBuilder localId = entityBuilder.property("localId", PropertyType.Long);
    localId.id(16, 2232044799448022206L);
    localId.flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 4888888555270941637L);
    id.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("properties", PropertyType.Int).id(17, 8924240836218554555L);
    entityBuilder.property("defaultId", PropertyType.Int).id(12, 5551372667757617284L);
    entityBuilder.property("menuId", PropertyType.Int).id(3, 3804985600692596281L);
    entityBuilder.property("parentId", PropertyType.Int).id(8, 6948528795889584547L);
    entityBuilder.property("imgUrl", PropertyType.String).id(10, 2614569729720938340L);
    entityBuilder.property("title", PropertyType.String).id(9, 635059816538387233L);
    PropertyBuilder updateTime = entityBuilder.property("updateTime", PropertyType.Long);
    updateTime.id(13, 330668828092607784L);
    updateTime.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    PropertyBuilder createTime = entityBuilder.property("createTime", PropertyType.Long);
    createTime.id(14, 4372496312252924276L);
    createTime.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.entityDone();
  }

  private static void buildEntityStoryEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "StoryEntity");
    // Entity id 7 and property ids 1 to 5 match the constants in StoryEntity_, which
    // StoryEntityCursor uses when writing.
    entityBuilder.id(7, 7373583972693271150L);
    entityBuilder.lastPropertyId(5, 7706966011632901596L);
    entityBuilder.startProperties();
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 4437575814795934599L);
    id.flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("imageUrl", PropertyType.String).id(2, 5242686900040506741L);
    entityBuilder.property("audioName", PropertyType.String).id(3, 145497169632350411L);
    entityBuilder.property("fileName", PropertyType.String).id(4, 2705996879168488141L);
    entityBuilder.property("story", PropertyType.String).id(5, 7706966011632901596L);
    entityBuilder.entityDone();
  }

  private static void buildEntityStudyCardEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "StudyCardEntity");
    // Property ids are 1, 4 to 7 and 9 to 16, with 2, 3 and 8 unused; createTime, id 16, is the
    // last property id.
    entityBuilder.id(4, 1202312249348506054L);
    entityBuilder.lastPropertyId(16, 5808598226701748875L);
    entityBuilder.startProperties();
    PropertyBuilder localId = entityBuilder.property("localId", PropertyType.Long);
    localId.id(9, 2231081119400695336L);
    // localId is the key and a primitive long, so it gets ID without NON_PRIMITIVE_TYPE. The
    // property named id (1) is a boxed value with no ID flag.
    localId.flags(PropertyFlags.ID);
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 92294593351308987L);
    id.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("properties", PropertyType.Int).id(10, 2105489697935790268L);
    entityBuilder.property("type", PropertyType.Int).id(11, 4783637754860456834L);
    PropertyBuilder menuId = entityBuilder.property("menuId", PropertyType.Int);
    menuId.id(12, 4985147777882344595L);
    menuId.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    PropertyBuilder parentId = entityBuilder.property("parentId", PropertyType.Int);
    parentId.id(13, 1403370128937522068L);
    parentId.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.property("imgUrl", PropertyType.String).id(4, 4816287913909022071L);
    entityBuilder.property("wordCn", PropertyType.String).id(5, 7782789201639755560L);
    entityBuilder.property("wordEn", PropertyType.String).id(6, 3658743735143223915L);
    entityBuilder.property("askInfo", PropertyType.String).id(7, 2943166725222384787L);
    PropertyBuilder isDelete = entityBuilder.property("isDelete", PropertyType.Int);
    isDelete.id(14, 8003273058969434812L);
    isDelete.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    PropertyBuilder updateTime = entityBuilder.property("updateTime", PropertyType.Long);
    updateTime.id(15, 4111259383160725123L);
    updateTime.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    PropertyBuilder createTime = entityBuilder.property("createTime", PropertyType.Long);
    createTime.id(16, 5808598226701748875L);
    createTime.flags(PropertyFlags.NON_PRIMITIVE_TYPE);
    entityBuilder.entityDone();
  }

  private static void buildEntityStudyResultEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "StudyResultEntity");
    // Properties 2 to 4 are data, success and errorId, the three values
    // StudyResultEntityCursor.put writes besides the key.
    entityBuilder.id(3, 3456315796144333676L);
    entityBuilder.lastPropertyId(4, 4365043541068717894L);
    entityBuilder.startProperties();
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 4487279781617612333L);
    id.flags(PropertyFlags.ID);
    entityBuilder.property("data", PropertyType.String).id(2, 290333844861518326L);
    entityBuilder.property("success", PropertyType.Bool).id(3, 4531420164967191074L);
    entityBuilder.property("errorId", PropertyType.Long).id(4, 4365043541068717894L);
    entityBuilder.entityDone();
  }

  private static void buildEntityStudyTimeEntity(ModelBuilder modelBuilder) {
    EntityBuilder entityBuilder = new EntityBuilder(modelBuilder, "StudyTimeEntity");
    entityBuilder.id(8, 7041524506826882600L);
    entityBuilder.lastPropertyId(4, 4792319446072765198L);
    entityBuilder.startProperties();
    PropertyBuilder id = entityBuilder.property("id", PropertyType.Long);
    id.id(1, 6269764522635921192L);
    id.flags(PropertyFlags.ID);
    entityBuilder.property("data", PropertyType.String).id(2, 4527362857155737776L);
    entityBuilder.property("studyType", PropertyType.Int).id(3, 9052736416560117249L);
    entityBuilder.property("studyTime", PropertyType.Int).id(4, 4792319446072765198L);
    entityBuilder.entityDone();
  }
}
