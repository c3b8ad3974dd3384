package zip;

import java.util.zip.CRC32;
import java.util.zip.Checksum;

/** The inflating stage of a gzip body: the CRC of the bytes read. */
public class InflatingFilter {
    public final Checksum checksum = new CRC32();
}
