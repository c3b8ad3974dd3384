package future;

import java.lang.reflect.Type;

import net.jalvovia.DataEmitter;

/** A body parser: reads an emitter's data into a result of getResultType. */
public interface BodyParser {
    Type getResultType();

    TaskResult parse(DataEmitter emitter);

    String getTag();
}
