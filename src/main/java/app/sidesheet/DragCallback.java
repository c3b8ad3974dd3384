package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.file.StringPadUtil;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.SwitchTask;

import java.util.Iterator;
import java.util.Set;

/** Class clipping the View associated with the behavior from exceeding its boundary. */
public final class DragCallback extends SwitchTask {

  public final SideSheetBehavior behavior;

	public DragCallback(SideSheetBehavior behavior) {
		this.behavior = behavior;
	}

	/**
	 * The left edge allows [-l, o]; the right edge allows [getMaxOffset(), m].
	 */
	@Override
	public final int clampHorizontal(View child, int left) {
		SideSheetBehavior behavior = this.behavior;
    int min;
    switch (behavior.a_3.edge) {
      case 0:
        min = -behavior.a_3.behavior.l;
        break;
      default:
        min = behavior.a_3.getMaxOffset();
        break;
    }
    int max;
    switch (behavior.a_3.edge) {
      case 0:
        max = behavior.a_3.behavior.o;
        break;
      default:
        max = behavior.a_3.behavior.m;
        break;
    }
		return SwitchTask.clamp(left, min, max);
	}

	/**
	 * Returning the current top means the sheet never moves vertically.
	 */
	@Override
	public final int clampVertical(View child, int top) {
		return child.getTop();
	}

	@Override
	public final int getHorizontalRange(View child) {
    return this.behavior.l + this.behavior.o;
	}

	/**
	 * Capture is refused while h is DRAGGING, when p is null, or when p refers to a different
	 * view.
	 */
	@Override
	public final boolean tryCapture(View view, int kind) {
		return this.behavior.h != SideSheetBehavior.STATE_DRAGGING
        && this.behavior.p != null
        && this.behavior.p.get() == view;
	}

	@Override
	public final void onDragStateChanged(int state) {
    // The DRAGGING state is forwarded to r only when g is set.
    if (state == SideSheetBehavior.STATE_DRAGGING && this.behavior.g) {
      this.behavior.r(SideSheetBehavior.STATE_DRAGGING);
    }
	}

	@Override
	public final void onPositionChanged(View view, int child, int dx) {
		View marginView;
    if (this.behavior.q != null) {
      marginView = (View) behavior.q.get();
    } else {
      marginView = null;
    }
    if (marginView != null) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
      if (layoutParams != null) {
        EdgeCalculator sheetEdge = this.behavior.a_3;
        int left = view.getLeft();
        int right = view.getRight();
        switch (sheetEdge.edge) {
          case 0:
            // Either edge updates its margin only while the sheet's left is at or before m. The
            // right edge sets rightMargin to m minus left, so m=1080 and left=900 gives 180.
            if (left <= sheetEdge.behavior.m) {
              layoutParams.leftMargin = right;
            }
            break;
          default:
            if (left <= sheetEdge.behavior.m) {
              layoutParams.rightMargin = sheetEdge.behavior.m - left;
            }
            break;
				}

				// Reassigning the params applies the changed margin.
				marginView.setLayoutParams(layoutParams);
			}
		}

    Set set = this.behavior.u;
		if (set.isEmpty()) return;
    behavior.a_3.fractionOf(child);
    Iterator iterator = set.iterator();
    if (iterator.hasNext()) {
      StringPadUtil.checkElement(iterator.next());
      throw null;
    }

	}

  /**
   * Outward flings always expand. A predicted out-of-range release hides if fast; otherwise the
   * halfway check decides. Any other release without dominant horizontal velocity goes to the
   * nearer offset, and ties hide. Dominant horizontal velocity hides.
   */
  @Override
  public final void onReleased(View child, float xvel, float yvel) {
    int state;
		if (this.behavior.a_3.isFlingingOut(xvel)) {
      state = SideSheetBehavior.STATE_EXPANDED;
    } else {
      if (this.behavior.a_3.isPredictedOutOfRange(child, xvel)) {
        if (!this.behavior.a_3.
            isFlingFast(xvel, yvel)) {
          if (this.behavior.a_3.isPastHalfway(child)) {
            state = SideSheetBehavior.STATE_HIDDEN;
          } else {
            state = SideSheetBehavior.STATE_EXPANDED;
          }
        } else {
          state = SideSheetBehavior.STATE_HIDDEN;
        }
      } else {
        float distance = Math.abs(xvel);
        if (xvel == 0
            || !(distance > Math.abs(yvel))){
          int dx = child.getLeft();
          if (Math.abs(dx - this.behavior.a_3.getMaxOffset())
              >= Math.abs(dx - this.behavior.a_3.getMinOffset())) {
            state = SideSheetBehavior.STATE_HIDDEN;
          } else {
            state = SideSheetBehavior.STATE_EXPANDED;
          }
        } else {
          state = SideSheetBehavior.STATE_HIDDEN;
        }
      }
    }
    this.behavior.t(child, state, true);
  }
}
