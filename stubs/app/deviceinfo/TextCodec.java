// Compile-only stand-in for OpenInstall's text decoder: it decodes nothing (AppUtils.decodeText then returns the text unchanged).
package app.deviceinfo;

public class TextCodec {
    public static final TextCodec instance = new TextCodec();

    public byte[] decode(String text) {
        throw new UnsupportedOperationException("no decoder here");
    }
}
