package q3;

/**
 * A request a Listener may take over (none does).
 */
public interface Request {
}
