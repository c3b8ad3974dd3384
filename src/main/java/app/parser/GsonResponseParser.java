package app.parser;

/** A body parser's Gson and target type. */
public class GsonResponseParser {
    public Object gson;
    public Object type;
}
