// The base of the inlined side-sheet helpers: androidx ViewDragHelper.Callback under the copy's method names.
package drag;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class DragCallbackAdapter extends ViewDragHelper.Callback {
    public boolean tryCapture(View child, int pointerId) {
        return false;
    }

    public int clampHorizontal(View child, int left) {
        return 0;
    }

    public int clampVertical(View child, int top) {
        return 0;
    }

    public int getHorizontalRange(View child) {
        return 0;
    }

    public void onDragStateChanged(int state) {
    }

    public void onPositionChanged(View child, int left, int dx) {
    }

    public void onReleased(View child, float xvel, float yvel) {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return tryCapture(child, pointerId);
    }

    /**
     * The drag delta dx is dropped here, and top and dy in onViewPositionChanged, so the copy's
     * methods get only the remaining arguments.
     */
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampHorizontal(child, left);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return clampVertical(child, top);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return getHorizontalRange(child);
    }

    @Override
    public void onViewDragStateChanged(int state) {
        onDragStateChanged(state);
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        onPositionChanged(child, left, dx);
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        onReleased(child, xvel, yvel);
    }
}
