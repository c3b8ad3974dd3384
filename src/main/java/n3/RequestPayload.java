package n3;

/**
 * A prepared request body (HttpRequest.payload).
 */
public class RequestPayload {
}
