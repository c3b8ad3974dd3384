// Stand-in for Kotlin's sequence iterator: walks what the sequence block yields (nextStep).
package sequences;

import java.util.Iterator;

public class ViewSequenceIterator implements Iterator {
    public Iterator nextStep;

    @Override
    public boolean hasNext() {
        return nextStep.hasNext();
    }

    @Override
    public Object next() {
        return nextStep.next();
    }
}
