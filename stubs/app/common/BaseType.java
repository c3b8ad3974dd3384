// Stand-in for the empty library base class that VersionedParcelBase extends; compile-only.
package app.common;

public abstract class BaseType {
}
