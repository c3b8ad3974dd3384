// Stand-in for ObjectBox: io.objectbox.internal.CursorFactory under another package name.
package internal;

public interface CursorFactory extends io.objectbox.internal.CursorFactory {
}
