// Stand-in for apksig's ApkFormatException: a malformed APK.
package apk;

public class ApkFormatException extends Exception {
    public ApkFormatException(String message) {
        super(message);
    }
}
