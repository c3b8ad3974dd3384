package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import drag.DragCallbackAdapter;

/** Per-edge position and fling calculations for a side sheet; edge 0 is the left edge, any other value the right edge. */
public final class EdgeCalculator extends DragCallbackAdapter {

	public final int edge;
	public final SideSheetBehavior behavior;
	
  public EdgeCalculator(SideSheetBehavior behavior, int edge) {
		this.edge = edge;
		this.behavior = behavior;
	}
	
	/**
	 * Left edge gives -(childWidth + innerMargin); right edge gives parentWidth unchanged.
	 */
	public final int getMinOffset() {
		switch (edge) {
			case 0:
        return -behavior.childWidth
            - behavior.innerMargin;
			default:
				return behavior.parentWidth;
		}
	}
	
	/**
	 * The right edge derives from getMinOffset, so parentWidth=1080, childWidth=300, innerMargin=0
	 * gives 780. Both edges floor the result at 0.
	 */
	public final int getMaxOffset() {
		switch (edge) {
			case 0:
        return Math.max(0, behavior.parentInnerEdge + behavior.innerMargin);
			default:
        return Math.max(0, getMinOffset() - behavior.childWidth - behavior.innerMargin);
		}
	}

  public final boolean isFlingingOut(float velocityX) {
    switch (edge) {
      case 0:
        return velocityX > 0;
      default:
        return velocityX < 0;
    }
  }

  /**
   * Horizontal speed must beat vertical speed and exceed 500. Both edges apply the same test.
   */
  public final boolean isFlingFast(float velocityX, float velocityY) {
    switch (edge) {
      case 0:
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
          if (Math.abs(velocityX) > 500) {
            return true;
          }
        }
        return false;
      default:
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
          if (Math.abs(velocityX) > 500) {
            return true;
          }
        }
        return false;
    }
  }

  /**
   * Moves the left bound (edge 0) or right bound by velocityX * hideFriction and checks whether the
   * result lies more than 0.5 from zero.
   */
  public final boolean isPredictedOutOfRange(View child, float velocityX) {
    switch (edge) {
      case 0:
        return Math.abs((float) child.getLeft() + velocityX * behavior.hideFriction) > 0.5F;
      default:
        return Math.abs((float) child.getRight() + velocityX * behavior.hideFriction) > 0.5F;
    }
  }

  public final boolean isPastHalfway(View child) {
    switch (this.edge) {
      case 0:
        // This uses integer division. For min 1080 and max 780, the right-edge threshold is 930.
        return child.getRight() < (getMaxOffset() - getMinOffset()) / 2;
      default:
        return child.getLeft() > (getMaxOffset() + getMinOffset()) / 2;
    }
  }

  /**
   * Maps a position linearly: 0 at min and 1 at max. For example, min 1080, max 780, top 930 gives
   * 0.5. Equal offsets divide by zero.
   */
  public final float fractionOf(int top) {
    switch (this.edge) {
      case 0:
        return (top - ((float) getMinOffset())) / (getMaxOffset() - ((float) getMinOffset()));
      default:
        return (((float) getMinOffset()) - top) / (((float) getMinOffset()) - getMaxOffset());
    }
  }
}
