/*
 * Fills a bar in the span's color from the top to the bottom of every line the span covers, at the
 * leading edge, without reserving margin. The paint's style and color are restored afterwards.
 */
package app.study;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;

/**
 * 在行首绘制色条
 */
public final class ColorBarSpan implements LeadingMarginSpan {

    public final int color;

    public ColorBarSpan(int color) {
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean isFirstLine, Layout layout) {
        Paint.Style originStyle=        paint.getStyle();
        int oldColor=   paint.getColor();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.color);
        // dir is 1 for left-to-right and -1 for right-to-left, so the bar runs from x toward the
        // text. Its width is the platform quote stripe width.
        canvas.drawRect(x, top, x + dir * QuoteSpan.STANDARD_STRIPE_WIDTH_PX, bottom, paint);
        paint.setStyle( originStyle);
        paint.setColor(oldColor);
    }
}
