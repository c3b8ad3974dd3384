package text;

/** Parses a directive's seconds value. */
public final class DirectiveParser {
    // Values past Integer.MAX_VALUE are clamped to it; anything that is not a number gives -1.
    public static int parseSeconds(String value) {
        try {
            return (int) Math.min(Long.parseLong(value), Integer.MAX_VALUE);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
