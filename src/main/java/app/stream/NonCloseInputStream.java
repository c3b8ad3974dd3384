package app.stream;

import java.io.ByteArrayInputStream;

import net.jalvovia.ResponseData;

/** Reads the unread bytes of a chunk; closing it does nothing. */
public class NonCloseInputStream extends ByteArrayInputStream {
    public NonCloseInputStream(ResponseData data) {
        super(data.bytes, data.bytes.length - data.remaining, data.remaining);
    }
}
