// Stand-in for a Kotlin sequence block (suspend lambda): create() starts it as an iterator.
package coroutines;

import java.util.Iterator;

public interface ViewSequence {
    Iterator create(Object scope, Object completion);
}
