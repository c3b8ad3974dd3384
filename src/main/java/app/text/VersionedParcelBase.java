/*
 * Declares an abstract subtype of BaseType with no members of its own.
 */
package app.text;

import app.common.BaseType;

public abstract class VersionedParcelBase extends BaseType {
}
