// Stand-in for OpenInstall's text decoder (Base64).
package app.deviceinfo;

import android.util.Base64;

public class TextCodec {
    public static final TextCodec instance = new TextCodec();

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
