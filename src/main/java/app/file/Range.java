/*
 * A mutable pair of long bounds, start and end, both zero until assigned.
 */
package app.file;

public final class Range {

    public long start;
    public long end;
}
