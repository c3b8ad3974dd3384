// Stand-in for Material's SideSheetBehavior (material >= 1.9 has it, and its resources fail in aapt): the members app.sidesheet reaches, under the inlined copy's names.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

import app.sidesheet.EdgeCalculator;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1, STATE_SETTLING = 2, STATE_EXPANDED = 3, STATE_HIDDEN = 5;

    /** Edge calculations; draggable; state; hide friction. */
    public EdgeCalculator a_3;
    public boolean g = true;
    public int h = STATE_HIDDEN;
    public float k = 0.1f;
    /** Child width, parent width, parent inner edge, inner margin. */
    public int l, m, n, o;
    /** The sheet and its coplanar sibling. */
    public WeakReference<View> p, q;
    public final Set u = new LinkedHashSet();

    /** Sets the state. */
    public void r(int state) {
        h = state;
    }

    /** Settles the sheet to the state (no animation here). */
    public void t(View child, int state, boolean released) {
        r(state);
    }
}
