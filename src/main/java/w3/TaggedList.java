/*
 * ArrayList with one extra untyped tag field for attaching data.
 */
package w3;

import java.util.ArrayList;

public final class TaggedList extends ArrayList {
    public Object tag;
}
