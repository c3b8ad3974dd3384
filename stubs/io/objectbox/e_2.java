// Stand-in for ObjectBox's ModelBuilder (obfuscated name); the stand-in store does not read the model.
package io.objectbox;

import io.objectbox.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final FlatBufferBuilder a = new FlatBufferBuilder();
    public final List<Integer> b = new ArrayList<>();
    public Integer c;
    public long d;
    public Integer e;
    public long f;
    public Integer g;
    public long h;

    // createVector of offsets
    public int a(List<Integer> offsets) {
        a.startVector(4, offsets.size(), 4);
        for (int i = offsets.size() - 1; i >= 0; i--) {
            a.addOffset(offsets.get(i));
        }
        return a.endVector();
    }
}
