package net.jalvovia;

/** A sink that consumes bytes from a chunk, lowering its remaining count. */
public interface DataWriter {
    void write(ResponseData data);
}
