// Stand-in for androidx.customview.poolingcontainer's listener holder (internal there): the listeners kept in a view's tag.
package pooling;

import java.util.ArrayList;

public class ViewPoolingListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
