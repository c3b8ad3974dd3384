package q3;

/**
 * A response source a Listener may turn into a Result (none does).
 */
public interface Source {
}
