package d3;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback (kind 1, the only one built): dims the view while pressed. The event is not
 * consumed, so the view's click listener still fires.
 */
public final class TouchConsumer implements View.OnTouchListener {
    public TouchConsumer(int kind) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return false;
    }
}
