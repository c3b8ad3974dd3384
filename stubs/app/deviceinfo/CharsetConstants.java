// Stand-in for OpenInstall's charset constant.
package app.deviceinfo;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
