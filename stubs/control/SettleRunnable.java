// Stand-in for an inlined Material side-sheet piece: the runnable that settles the sheet after layout (kind 1, the one built).
package control;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;

    public SettleRunnable(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public void run() {
        behavior.startSettling(behavior.viewRef.get(), state, false);
    }
}
