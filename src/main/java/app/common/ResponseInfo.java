package app.common;

/** Where a response was served from. */
public class ResponseInfo {
}
