// Stand-in for an inlined Material side-sheet piece: the settle step of SideSheetBehavior.setState.
package span;

import android.view.View;

public interface UnderlineColorSpan {
    boolean settle(View parent);
}
