/*
 * Draws a rounded-rectangle track with a second rounded bar on top whose width is the fraction
 * currentProgress/maxProgress of the view width, and lets a horizontal drag change that progress.
 * A touch-down records the finger position and the progress at that moment; each move computes the
 * new progress relative to those, clamps it, redraws and passes it to dragListener.onPageSelected.
 * Only setCurrentProgress and dragging trigger a redraw; colour, radius and maximum changes show
 * on the next draw.
 */
package com.evvator.xxbaby.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import pager.PageChangeListener;

public class CardSeekBar extends View {
    public final String logTag = "CardSeekBar";
    public int maxProgress = 100;
    public int currentProgress = 50;
    public float radius = 10;
    // 背景区域颜色
    public final Paint bgPaint;
    // 进度条颜色
    public final Paint barPaint;
    /**
     * Called with every new progress while dragging; null means drags only redraw.
     */
    public PageChangeListener dragListener;

    public CardSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint();
        barPaint = new Paint();
        bgPaint.setAntiAlias(true);
        barPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#33FFFFFF"));
        barPaint.setColor(Color.parseColor("#40000000"));
    }

    public void setOnDragListener(PageChangeListener dragListener) {
        this.dragListener = dragListener;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * 设置背景色
     *
     * @param color 颜色
     */
    public void setBgColor(int color) {
        // Takes effect on the next draw.
        bgPaint.setColor(color);
    }

    /**
     * 设置进度条的颜色
     *
     * @param color 颜色
     */
    public void setBarColor(int color) {
        barPaint.setColor(color);
    }

    /**
     * 设置当前进度
     *
     * @param currentProgress 当前进度
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    /**
     * 设置最大值
     *
     * @param maxProgress 最大值
     */
    public void setMaxProgress(int maxProgress) {
        // Neither clamps currentProgress nor redraws.
        this.maxProgress = maxProgress;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRoundRect(0, 0, width, height,
                radius, radius, bgPaint);
        // Example: width 300, max 100, progress 50 gives a bar ending at x = 150.
        float endX = width * 1.0F / maxProgress * currentProgress;
        canvas.drawRoundRect(0, 0, endX, height,
                radius, radius, barPaint);
    }

    /**
     * Finger position and progress at ACTION_DOWN, the base that every later ACTION_MOVE is
     * measured from.
     */
    public float downX;
    public int downProgress;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downProgress = currentProgress;
                Log.i(logTag, "onTouchEvent: downX:" + downX);
                // Consuming the down event is what makes the view receive the following move
                // events.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float currentX = event.getX();
                // Example: width 300, max 100, progress 50 at touch-down and the finger moved 60
                // px right gives 60 / 300 * 100 = 20, so progress becomes 70; the cast truncates
                // toward zero.
                currentProgress =
                        downProgress + (int) ((currentX - downX) / getWidth() * maxProgress);
                // Keeps progress within 1..maxProgress (1-based pages) however far the finger leaves the view.
                if (currentProgress < 1) {
                    currentProgress = 1;
                } else if (currentProgress > maxProgress) {
                    currentProgress = maxProgress;
                }
                invalidate();
                if (dragListener != null) {
                    dragListener.onPageSelected(currentProgress);
                }
                return true;
            }
            // Lift and other actions fall through to the default View handling.
            case MotionEvent.ACTION_UP:
            default: {
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
