/*
 * Checked exception that carries a message and, optionally, an underlying cause.
 */
package net.jalvovia;

public final class ProtocolException extends Exception {
    public ProtocolException(String str) {
        super(str);
    }

    public ProtocolException(String str, Throwable th) {
        super(str, th);
    }
}
