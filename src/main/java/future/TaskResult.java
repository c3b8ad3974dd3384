package future;

/** A result that may not be there yet. */
public interface TaskResult {
}
