package flex;

import net.jalvovia.ResponseParser;

/** A FlexBuffers key vector: size keys of width bytes each from start. */
public class ElementVector {
    public Object buffer;
    public int size, start, width;

    public ElementRef get(int i) {
        return new ResponseParser(this, 26).getBlock(i);
    }
}
