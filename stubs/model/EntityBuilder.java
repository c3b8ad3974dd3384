// Stand-in for ObjectBox's EntityBuilder: records the entity's name; the stand-in store does not read the model.
package model;

import io.objectbox.d_2;
import io.objectbox.e_2;

public class EntityBuilder {
    final e_2 model;
    final String name;

    public EntityBuilder(e_2 model, String name) {
        this.model = model;
        this.name = name;
    }

    public void id(int id, long uid) {
    }

    public void lastPropertyId(int id, long uid) {
    }

    public void startProperties() {
    }

    public d_2 property(int type, String name) {
        return new d_2();
    }

    public void entityDone() {
        model.b.add(model.a.createString(name));
    }
}
