/*
 * Drives a side sheet's drag for SideSheetBehavior. Horizontal movement is clamped to per-edge
 * bounds, and vertical movement is pinned. Only the behavior's own view can be captured. While the
 * sheet moves, a coplanar sibling's margin follows it. On release, the callback picks EXPANDED or
 * HIDDEN and hands it to startSettling. Every edge-specific offset and fling test comes from the
 * behavior's sheetDelegate, an EdgeCalculator, so the edge rules live there.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.file.KotlinIntrinsics;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragCallbackAdapter;

import java.util.Iterator;
import java.util.Set;

/** Class clipping the View associated with the behavior from exceeding its boundary. */
public final class DragCallback extends DragCallbackAdapter {

  public final SideSheetBehavior behavior;

	public DragCallback(SideSheetBehavior behavior) {
		this.behavior = behavior;
	}

	/**
	 * The left edge allows [-childWidth, innerMargin]; the right edge allows [getMaxOffset(),
	 * parentWidth].
	 */
	@Override
	public final int clampHorizontal(View child, int left) {
		// The lower and upper bounds are chosen by separate switches on the same edge value and
		// then passed together to clamp.
		SideSheetBehavior behavior = this.behavior;
    int min;
    switch (behavior.sheetDelegate.edge) {
      case 0:
        min = -behavior.sheetDelegate.behavior.childWidth;
        break;
      default:
        min = behavior.sheetDelegate.getMaxOffset();
        break;
    }
    int max;
    switch (behavior.sheetDelegate.edge) {
      case 0:
        max = behavior.sheetDelegate.behavior.innerMargin;
        break;
      default:
        max = behavior.sheetDelegate.behavior.parentWidth;
        break;
    }
		return DragCallbackAdapter.clamp(left, min, max);
	}

	@Override
	public final int clampVertical(View child, int top) {
		// Returning the current top means a drag never moves the sheet vertically.
		return child.getTop();
	}

	@Override
	public final int getHorizontalRange(View child) {
    // For example, childWidth=300 and innerMargin=16 give a drag range of 316.
    return this.behavior.childWidth + this.behavior.innerMargin;
	}

	/**
	 * Capture is refused while state is DRAGGING, when viewRef is null, or when viewRef refers to a
	 * different view.
	 */
	@Override
	public final boolean tryCapture(View view, int kind) {
		return this.behavior.state != SideSheetBehavior.STATE_DRAGGING
        && this.behavior.viewRef != null
        && this.behavior.viewRef.get() == view;
	}

	@Override
	public final void onDragStateChanged(int state) {
    // The DRAGGING state is forwarded to setStateInternal only when draggable is set.
    if (state == SideSheetBehavior.STATE_DRAGGING && this.behavior.draggable) {
      this.behavior.setStateInternal(SideSheetBehavior.STATE_DRAGGING);
    }
	}

	@Override
	public final void onPositionChanged(View view, int child, int dx) {
		View marginView;
    // A missing reference or a cleared one leaves marginView null, and the margin step is skipped.
    if (this.behavior.coplanarSiblingViewRef != null) {
      marginView = behavior.coplanarSiblingViewRef.get();
    } else {
      marginView = null;
    }
    if (marginView != null) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
      // A view without margin layout params is left alone.
      if (layoutParams != null) {
        EdgeCalculator sheetEdge = this.behavior.sheetDelegate;
        int left = view.getLeft();
        int right = view.getRight();
        switch (sheetEdge.edge) {
          case 0:
            // Either edge updates its margin only while the sheet's left is at or before
            // parentWidth. The right edge sets rightMargin to parentWidth minus left, so
            // parentWidth=1080 and left=900 gives 180.
            if (left <= sheetEdge.behavior.parentWidth) {
              layoutParams.leftMargin = right;
            }
            break;
          default:
            if (left <= sheetEdge.behavior.parentWidth) {
              layoutParams.rightMargin = sheetEdge.behavior.parentWidth - left;
            }
            break;
				}

				// Setting the params back is what applies the changed margin to the sibling's
				// layout.
				marginView.setLayoutParams(layoutParams);
			}
		}

    Set set = this.behavior.callbacks;
		// With no registered callbacks, the method returns before any slide fraction is computed.
		if (set.isEmpty()) return;
    behavior.sheetDelegate.fractionOf(child);
    Iterator iterator = set.iterator();
    if (iterator.hasNext()) {
      KotlinIntrinsics.checkElement(iterator.next());
      throw null;
    }

	}

  @Override
  public final void onReleased(View child, float xvel, float yvel) {
    int state;
		// The release decision goes in this order. A fling out toward the sheet's side expands it.
		// A predicted out-of-range position hides the sheet on a fast fling, and otherwise the
		// halfway test decides. In all other cases, the velocity and the nearest offset decide.
		if (this.behavior.sheetDelegate.isFlingingOut(xvel)) {
      state = SideSheetBehavior.STATE_EXPANDED;
    } else {
      if (this.behavior.sheetDelegate.isPredictedOutOfRange(child, xvel)) {
        if (!this.behavior.sheetDelegate.
            isFlingFast(xvel, yvel)) {
          if (this.behavior.sheetDelegate.isPastHalfway(child)) {
            state = SideSheetBehavior.STATE_HIDDEN;
          } else {
            state = SideSheetBehavior.STATE_EXPANDED;
          }
        } else {
          state = SideSheetBehavior.STATE_HIDDEN;
        }
      } else {
        float distance = Math.abs(xvel);
        // With no horizontal velocity, or with vertical velocity at least as large, the sheet
        // settles to the nearer offset. On the right edge with parentWidth=1080, childWidth=300
        // and innerMargin=0, min is 1080 and max is 780. At left=900 the distances are 120 and
        // 180, which gives EXPANDED. At left=1000 they are 220 and 80, which gives HIDDEN.
        if (xvel == 0
            || !(distance > Math.abs(yvel))){
          int dx = child.getLeft();
          if (Math.abs(dx - this.behavior.sheetDelegate.getMaxOffset())
              >= Math.abs(dx - this.behavior.sheetDelegate.getMinOffset())) {
            state = SideSheetBehavior.STATE_HIDDEN;
          } else {
            state = SideSheetBehavior.STATE_EXPANDED;
          }
        } else {
          // A non-zero, mostly horizontal velocity that is not flinging out hides the sheet.
          state = SideSheetBehavior.STATE_HIDDEN;
        }
      }
    }
    this.behavior.startSettling(child, state, true);
  }
}
