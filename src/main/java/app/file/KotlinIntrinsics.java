package app.file;

/**
 * String building helpers of the compiled code (Kotlin intrinsics).
 */
public final class KotlinIntrinsics {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String concat(String a, int b) {
        return a + b;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    // Compiler residue with no effect (fail and checkElement come before a `throw null`).
    public static void fail(Object o) {
    }

    public static void checkElement(Object o) {
    }

    public static void prepare(Object o) {
    }

    public static void process(Object o) {
    }
}
