package stream;

import net.jalvovia.DataEmitter;
import net.jalvovia.ResponseData;
import net.jalvovia.DataEmitterBase;

/** Hands data to an emitter's data callback. */
public final class Emitters {
    public static void emitAll(DataEmitter emitter, ResponseData data) {
        ((DataEmitterBase) emitter).dataCallback.onResponse(emitter, data);
    }
}
