// Stand-in for ObjectBox (native library): where a BoxStore keeps its file and which entities it holds.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public Object context;
    public File directory;
    public File baseDirectory;
    final List<EntityInfo> entities = new ArrayList<>();

    // The stand-in store takes its schema from the EntityInfo classes, so the model bytes are not kept.
    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo info) {
        entities.add(info);
    }
}
