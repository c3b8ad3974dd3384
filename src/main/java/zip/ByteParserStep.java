package zip;

/** One step of a ByteParser. */
public class ByteParserStep {
    public ByteParser parser;
}
