package net.jalvovia;

/**
 * A chunk of body bytes; remaining counts those not yet consumed (the last ones of the array).
 */
public class ResponseData {
    public final byte[] bytes;
    public int remaining;

    public ResponseData(byte[] bytes) {
        this.bytes = bytes;
        this.remaining = bytes.length;
    }

    public void recycle() {
        remaining = 0;
    }
}
