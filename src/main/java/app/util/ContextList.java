/*
 * Holds an Android Context together with a growable list of items. Iterating the object walks that
 * same list in insertion order, so items added earlier show up in the next loop.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextList implements Iterable {

    public final Context context;

    public final ArrayList items = new ArrayList<>();

    public ContextList(Context context) {
        this.context = context;
    }


    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
