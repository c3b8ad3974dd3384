package flex;

import java.nio.ByteBuffer;

/** FlexBuffers offsets. */
public final class OffsetReader {
    // An indirect offset: the unsigned width-byte value at offset, counted back from offset.
    public static int resolve(Object buffer, int offset, int width) {
        ByteBuffer b = (ByteBuffer) buffer;
        long value = width == 1 ? b.get(offset) & 0xFF : width == 2 ? b.getShort(offset) & 0xFFFF
                : width == 4 ? b.getInt(offset) & 0xFFFFFFFFL : b.getLong(offset);
        return (int) (offset - value);
    }
}
