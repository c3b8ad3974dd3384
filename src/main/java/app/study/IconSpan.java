/*
 * Replaces its text range with a drawable resource, which is cached through a weak reference.
 * getSize measures the icon first and, when it is taller than the line, rewrites the font metrics
 * so the line grows to fit. draw then places the icon within that line. Both go through
 * loadDrawable, which reloads the drawable once the cache is cleared.
 */
package app.study;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evvator.xxbaby.BaseApp;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class IconSpan extends ReplacementSpan {
    public final int resId;

    /**
     * @param resId 图标资源id
     */
    public IconSpan(int resId) {
        this.resId = resId;
    }

    // 对齐方式：0 底部，1 基线，2 居中，3 顶部
    public final int alignment = 0;

    /**
     * Draws the icon at x, positioned within the line according to the alignment.
     */
    public void drawIcon(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // loadDrawable sets the bounds to the intrinsic size at the origin, so rect.height() is
        // the icon's height in pixels.
        Drawable drawable = loadDrawable();
        Rect rect = drawable.getBounds();

        int transY = bottom;
        canvas.save();

        // With alignment fixed at 0, a short icon sits on the line bottom: top 0, bottom 50 and a
        // 30-pixel icon give transY 20. An icon as tall as the line or taller starts at top.
        if (rect.height() < (bottom - top) && alignment != 3) {
            if (alignment == 2) {
                transY = (top + bottom - rect.height()) / 2;
            } else {

                if (alignment == 1) {
                    transY = (y - rect.height());
                } else {
                    // 在文字下面
                    transY = (bottom - rect.height());
                }

            }
        } else {
            transY = top;
        }

        // Moving the canvas rather than the bounds keeps the cached bounds at the origin for
        // measuring.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    // Drawable cache, held weakly
    public WeakReference cachedDrawable;

    // Returns the cached drawable, loading it again if it has been collected
    public Drawable loadDrawable() {
        WeakReference weakReference = this.cachedDrawable;
        Drawable drawable = (weakReference != null ? (Drawable) weakReference.get() : null);

        if (drawable == null) {
            try {
                drawable = ContextCompat.getDrawable(BaseApp.instance, this.resId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {
                Log.e("sms", "Unable to find resource: " + this.resId);
            }

            // A failed load is cached as a null referent, so the next call tries again.
            this.cachedDrawable = new WeakReference<Drawable>(drawable);
        }
        return drawable;
    }

    /**
     * Returns the icon width and enlarges the font metrics when the icon is taller than the text.
     */
    public int measureIcon(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {

        Drawable d = loadDrawable();
        Rect rect = d.getBounds();
        if (fontMetricsInt != null) {
            // Example: top -40 and bottom 10 give lineHeight 50. An 80-pixel icon aligned to the
            // bottom moves top to -70; centered it gives top -52 and bottom 28.
            int lineHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            if (lineHeight < rect.height()) {
                if (alignment == 3) {
                    // 在文字上面
                    fontMetricsInt.top = fontMetricsInt.top;
                    fontMetricsInt.bottom = rect.height() + fontMetricsInt.top;
                } else if (alignment == 2) {
                    // 居中对齐
                    fontMetricsInt.top = -rect.height() / 2 - (lineHeight / 4);
                    fontMetricsInt.bottom = rect.height() / 2 - (lineHeight / 4);
                } else {
                    // 在文字下面
                    fontMetricsInt.top = -rect.height() + fontMetricsInt.bottom;
                }

                // Ascent and descent match the enlarged box, so the baseline spacing grows too.
                fontMetricsInt.ascent = fontMetricsInt.top;
                fontMetricsInt.descent = fontMetricsInt.bottom;
            }

        }
        // The bounds start at 0, so right is the icon's intrinsic width, which is the space the
        // span takes.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        drawIcon(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        return measureIcon(paint, text, start, end, fontMetricsInt);
    }


}
