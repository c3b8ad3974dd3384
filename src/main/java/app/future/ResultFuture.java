package app.future;

/** A future that is already done with its value. */
public class ResultFuture {
    public final Object value;

    public ResultFuture(Object value) {
        this.value = value;
    }
}
