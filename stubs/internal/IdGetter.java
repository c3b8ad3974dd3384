// Stand-in for ObjectBox: io.objectbox.internal.IdGetter under another package name.
package internal;

public interface IdGetter extends io.objectbox.internal.IdGetter {
}
