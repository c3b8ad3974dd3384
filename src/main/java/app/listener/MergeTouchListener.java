/*
 * Lets the user drag a card on the merge-image screen onto its partner. A press records the raw
 * touch point and time. Moves after the first 100 ms shift the card by the finger's offset from
 * its home position in cardPositions. On release, a drag tests the card's window rectangle against
 * its partner from pairMap or reversePairMap. An overlap snaps the card onto the partner, slides
 * the pair toward the screen centre and plays sound 1; a miss puts the card back and plays sound
 * 2. A release within 100 ms only shrinks the card.
 */
package app.listener;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evvator.xxbaby.ui.act.MergeImageActivity;

import app.study.RectCache;
import app.study.SoundPlayer;
import w3.AppUtils;
import app.util2.ApkUtils;

public final class MergeTouchListener implements View.OnTouchListener {

    public final MergeImageActivity activity;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, the origin for the drag offset.
     */
    public float downX;
    public float downY;
    /**
     * Press time in milliseconds; a gesture counts as a drag only once more than 100 ms have
     * passed.
     */
    public long downTime;


    public MergeTouchListener(MergeImageActivity activity) {
        this.activity = activity;
        this.downX = 0f;
        this.downY = 0f;
        this.downTime = 0L;
    }

    public void moveView(View view, MotionEvent event) {
        MergeImageActivity activity = this.activity;
        Point point = activity.cardPositions.get(view);
        // A view with no recorded home position is not moved.
        if (point == null) {
            return;
        }
        float eventX = event.getRawX();
        float eventY = event.getRawY();
        // Example: home (120, 300), finger down at raw (200, 500) and now at (260, 540) gives an
        // offset of (60, 40), so the card is laid out at (180, 340).
        float disX = eventX - this.downX;
        float disY = eventY - this.downY;
        MergeImageActivity.layoutCardXY(activity, view, (int) (disX + point.x), (int) (disY + point.y));
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MergeImageActivity activity = this.activity;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.downTime = System.currentTimeMillis();
                Log.d("MergeImageActivity", "onTouch: ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("MergeImageActivity", "onTouch: ACTION_MOVE");
                long disTime = System.currentTimeMillis() - this.downTime;
                // 超过这时间才移动
                if (disTime > 100) {
                    moveView(view, event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d("MergeImageActivity", "onTouch: ACTION_CANCEL");
                disTime = System.currentTimeMillis() - this.downTime;
                if (disTime > 100) {
                    moveView(view, event);

                    // 在目标控件的区域碰撞，和另一个反向的map碰撞
                    MergeImageActivity.layoutCardXY(activity, view, activity.cardPositions.get(view).x, activity.cardPositions.get(view).y);

                    // The partner is looked up in pairMap first and then in reversePairMap, so
                    // either card of a pair can be dragged onto the other.
                    View forwardView = activity.pairMap.get(view);
                    if (forwardView == null) {
                        forwardView = activity.reversePairMap.get(view);
                    }
                    // 判断是否与目标控件重合
                    boolean inArea = false;
                    // With no partner, inArea stays false and the card goes back to its home
                    // position.
                    if (forwardView != null) {
                        Rect targetRect = new Rect();
                        int[] location = new int[2];
                        forwardView.getLocationInWindow(location);
                        targetRect.left = location[0];
                        targetRect.top = location[1];
                        targetRect.right = forwardView.getMeasuredWidth() + location[0];
                        targetRect.bottom = forwardView.getHeight() + location[1];
                        view.getLocationInWindow(location);
                        // Reuses the static RectCache.tempRect instead of allocating; all four of
                        // its edges are overwritten before use.
                        Rect moveRect = RectCache.tempRect;
                        moveRect.left = location[0];
                        moveRect.top = location[1];
                        moveRect.right = view.getMeasuredWidth() + location[0];
                        moveRect.bottom = view.getMeasuredHeight() + location[1];
                        // Rect.intersect returns whether the rectangles overlap and, when they do,
                        // shrinks targetRect to the overlap. The first log line therefore prints
                        // the overlap rather than the partner's bounds.
                        inArea = targetRect.intersect(moveRect);
                        Log.d("ViewUtil", String.format("view: %s %s %s %s", targetRect.left, targetRect.top, targetRect.right, targetRect.bottom));
                        Log.d("ViewUtil", String.format("moveView: %s %s %s %s", moveRect.left, moveRect.top, moveRect.right, moveRect.bottom));
                        Log.d("ViewUtil", "inArea: " + inArea);
                    }
                    if (inArea) {
                        // 组合成功
                        MergeImageActivity.layoutCardXY(activity, view, activity.cardPositions.get(forwardView).x, activity.cardPositions.get(forwardView).y);

                        // 目标位置到屏幕中心的横向距离
                        int disX = AppUtils.getScreenWidth(activity.getBaseContext()) / 2 - activity.cardPositions.get(forwardView).x - AppUtils.dpToPxInt(50);
                        ApkUtils.slideMergedPair(view,
                                forwardView,
                                disX);
                        SoundPlayer.getInstance().playSound(1);
                    } else {
                        // 组合失败， 弹回原点
                        MergeImageActivity.layoutCardXY(activity, view, activity.cardPositions.get(view).x, activity.cardPositions.get(view).y);
                        SoundPlayer.getInstance().playSound(2);
                    }
                } else {
                    // 小于100直接缩小
                    ApkUtils.shrinkOut(view);
                }
                break;
        }
        // Returning true consumes every event, which keeps the view receiving MOVE and UP after
        // DOWN.
        return true;
    }
}
