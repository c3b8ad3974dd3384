// Stand-in for VasDolly's V2SchemeUtil, on the app's own block reader (ApkUtils.findSigningBlock).
package signature;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

import com.android.apksig.apk.ApkFormatException;
import app.deviceinfo.ApkSigningBlock;
import app.deviceinfo.IdValuePair;
import app.deviceinfo.SigningBlockResult;
import app.util2.ApkUtils;

public final class V2SchemeUtil {
    public static ApkSigningBlock getApkSigningBlock(File apk) throws IOException, ApkFormatException {
        try (FileChannel channel = FileChannel.open(apk.toPath(), StandardOpenOption.READ)) {
            SigningBlockResult found = ApkUtils.findSigningBlock(channel);
            if (found == null || found.block == null) {
                throw new ApkFormatException("No APK Signing Block in " + apk);
            }
            return found.block;
        }
    }

    // id -> value (the entry's bytes after its 8-byte length and 4-byte id)
    public static Map getAllIdValue(ApkSigningBlock block) {
        Map<Integer, ByteBuffer> values = new HashMap<>();
        for (Object o : block.entries) {
            byte[] bytes = ((IdValuePair) o).value.bytes;
            values.put((Integer) ((IdValuePair) o).key, ByteBuffer.wrap(bytes, 12, bytes.length - 12));
        }
        return values;
    }
}
