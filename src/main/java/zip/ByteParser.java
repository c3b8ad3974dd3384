package zip;

/** Step-by-step reader of the gzip header. */
public class ByteParser {
    public boolean checksumEnabled;
    public Object filter;

    // Reads the next header field; nothing here reads the header.
    public void readNext() {
    }
}
