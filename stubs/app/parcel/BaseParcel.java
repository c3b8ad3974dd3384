// Stand-in for androidx VersionedParcel as its inlined parcel writer (ParcelWriter) extends it: the three caches and the hooks it overrides.
package app.parcel;

import androidx.collection.ArrayMap;

public abstract class BaseParcel {
    public final ArrayMap readCache, writeCache, parcelizerCache;

    public BaseParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    public abstract BaseParcel copy();

    public abstract boolean seekToField(int fieldId);

    public abstract void startField(int fieldId);
}
