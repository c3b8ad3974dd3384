package stream;

import net.jalvovia.RequestData;
import net.jalvovia.ResponseData;
import net.jalvovia.UnderlineColorSpan;

/** Hands data to an emitter's data callback. */
public final class Emitters {
    public static void emitAll(RequestData emitter, ResponseData data) {
        ((UnderlineColorSpan) emitter).dataCallback.onResponse(emitter, data);
    }
}
