// Stand-in for ObjectBox (native library): rows in memory per entity, saved to one file in the store directory.
package io.objectbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore {
    static class Table implements Serializable {
        long sequence;
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    }

    final File file;
    final List<EntityInfo> entities;
    final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    HashMap<Integer, Table> tables = new HashMap<>();

    public BoxStore(BoxStoreBuilder builder) {
        builder.directory.mkdirs();
        file = new File(builder.directory, "data.ser");
        entities = builder.entities;
        // Every table is read from data.ser at once; an unreadable file fails the constructor.
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                tables = (HashMap<Integer, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new RuntimeException("Could not read " + file, e);
            }
        }
    }

    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        for (EntityInfo info : entities) {
            if (box == null && info.getEntityClass() == entityClass) {
                box = new Box<>(this, info);
                boxes.put(entityClass, box);
            }
        }
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }

    TreeMap<Long, Map<Integer, Object>> rows(int entityId) {
        return tables.computeIfAbsent(entityId, id -> new Table()).rows;
    }

    // A key of 0 takes the next one of the sequence; a row put under an existing key replaces it.
    long insert(int entityId, long key, Map<Integer, Object> row) {
        Table table = tables.computeIfAbsent(entityId, id -> new Table());
        key = key == 0 ? ++table.sequence : key;
        // A key above the sequence raises it: sequence 3 and key 10 make the next new key 11,
        // where ObjectBox rejects such ids unless they are assignable.
        table.sequence = Math.max(table.sequence, key);
        table.rows.put(key, row);
        return key;
    }

    public void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
