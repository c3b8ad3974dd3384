/*
 * Reads a zero-terminated key out of a ByteBuffer, starting at a fixed index, and appends it to a
 * StringBuilder.
 */
package flex;

import java.nio.ByteBuffer;

/** A FlexBuffers key: the zero-terminated string that starts at end. */
public class ElementRef {
    /**
     * A one-byte buffer that holds only zero, so appendTo adds nothing for it.
     */
    public static final ElementRef NULL_REF = new ElementRef(ByteBuffer.allocate(1), 0, 1);
    final ByteBuffer buffer;
    final int end;

    public ElementRef(Object buffer, int end, int byteWidth) {
        this.buffer = (ByteBuffer) buffer;
        this.end = end;
    }

    public StringBuilder appendTo(StringBuilder sb) {
        for (int i = end; buffer.get(i) != 0; i++) {
            // Each byte becomes one char.
            sb.append((char) buffer.get(i));
        }
        return sb;
    }
}
