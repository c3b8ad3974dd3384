// Stand-in for VasDolly's V1SchemeUtil: the channel written as the APK's zip comment.
package channel;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;

import app.deviceinfo.SigningBlockResult;
import app.util2.ApkUtils;

public final class V1SchemeUtil {
    public static String readChannel(File apk) throws Exception {
        try (FileChannel channel = FileChannel.open(apk.toPath(), StandardOpenOption.READ)) {
            SigningBlockResult found = ApkUtils.findSigningBlock(channel);
            return found == null ? "" : new String(found.eocd.comment, StandardCharsets.UTF_8).trim();
        }
    }
}
