// Stand-in for Material's SideSheetBehavior (material >= 1.9 has it, and its resources fail in aapt): the members app.sidesheet reaches, under Material's names (private there).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import app.sidesheet.EdgeCalculator;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1, STATE_SETTLING = 2, STATE_EXPANDED = 3, STATE_HIDDEN = 5;

    public EdgeCalculator sheetDelegate;
    public boolean draggable = true;
    public int state = STATE_HIDDEN;
    public float hideFriction = 0.1f;
    public int childWidth, parentWidth, parentInnerEdge, innerMargin;
    /** The sheet and its coplanar sibling. */
    public WeakReference<View> viewRef, coplanarSiblingViewRef;
    public final Set callbacks = new LinkedHashSet();

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Settles the sheet to the state (no animation here). */
    public void startSettling(View child, int state, boolean released) {
        setStateInternal(state);
    }
}
