// Stand-in for apksig's ApkSigningBlock: the block's bytes and its offset in the APK.
package f4;

import java.nio.ByteBuffer;

public class ApkSigningBlock {
    public final ByteBuffer contents;
    public final long offset;

    public ApkSigningBlock(ByteBuffer contents, long offset) {
        this.contents = contents;
        this.offset = offset;
    }
}
