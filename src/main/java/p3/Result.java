package p3;

/**
 * A response produced by a q3.Listener (none is).
 */
public interface Result {
}
