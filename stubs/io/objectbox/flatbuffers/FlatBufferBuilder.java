// Stand-in for FlatBuffers' FlatBufferBuilder as ObjectBox bundles it: writes back to front, tables without vtables (nothing reads the model).
package io.objectbox.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FlatBufferBuilder {
    /**
     * Fixed at 64 KiB and never grown, unlike FlatBuffers, which enlarges the buffer when space
     * runs out; here a write past the start throws instead.
     */
    public ByteBuffer byteBuffer = ByteBuffer.allocate(1 << 16).order(ByteOrder.LITTLE_ENDIAN);
    public int space = byteBuffer.capacity();
    public int minAlign = 1;
    public boolean finished;
    int vectorLength;

    public int offset() {
        return byteBuffer.capacity() - space;
    }

    // Pads so that after additionalBytes more the data is aligned to size (a power of 2).
    public void prep(int size, int additionalBytes) {
        minAlign = Math.max(minAlign, size);
        int pad = -(offset() + additionalBytes) & (size - 1);
        while (pad-- > 0) {
            byteBuffer.put(--space, (byte) 0);
        }
    }

    public void putInt(int value) {
        byteBuffer.putInt(space -= 4, value);
    }

    /**
     * The slot is ignored, unlike FlatBuffers, which records the field's place for the table's
     * vtable.
     */
    public void addInt(int slot, int value) {
        prep(4, 0);
        putInt(value);
    }

    public void addOffset(int off) {
        prep(4, 0);
        putInt(offset() - off + 4);
    }

    public void addOffset(int slot, int off) {
        addOffset(off);
    }

    public int createString(CharSequence s) {
        byte[] bytes = s.toString().getBytes(StandardCharsets.UTF_8);
        prep(4, bytes.length + 1);
        byteBuffer.put(--space, (byte) 0);
        for (int i = bytes.length - 1; i >= 0; i--) {
            byteBuffer.put(--space, bytes[i]);
        }
        putInt(bytes.length);
        return offset();
    }

    public void startVector(int elementSize, int count, int alignment) {
        vectorLength = count;
        prep(4, elementSize * count);
        prep(alignment, elementSize * count);
    }

    public int endVector() {
        putInt(vectorLength);
        return offset();
    }

    public void startTable(int slots) {
    }

    public void slot(int slot) {
    }

    public void addStruct(int slot, int off) {
    }

    public int endTable() {
        addInt(0, 0);
        return offset();
    }

    public byte[] sizedByteArray() {
        return Arrays.copyOfRange(byteBuffer.array(), space, byteBuffer.capacity());
    }
}
