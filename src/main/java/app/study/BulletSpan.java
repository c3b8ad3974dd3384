/*
 * Draws a filled circular bullet in the span's color at the leading edge of the span's first line,
 * without reserving any margin. The paint's color and style are saved and restored around the
 * draw. On hardware-accelerated canvases a cached circle path is drawn instead of calling
 * drawCircle.
 */
package app.study;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletSpan implements LeadingMarginSpan {

    public final int color;

    // The platform bullet's standard radius, in pixels.
    public static final int BULLET_RADIUS = 4;

    /**
     * Built lazily around the origin, then reused; drawLeadingMargin translates the canvas to each
     * bullet position.
     */
    public Path circlePath = null;

    public BulletSpan(int color) {
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Called for every line of the span, but only the line starting at the span start gets a
        // bullet. The text must be Spanned.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            int oldcolor = p.getColor();

            p.setColor(color);
            p.setStyle(Paint.Style.FILL);

            if (c.isHardwareAccelerated()) {
                if (circlePath == null) {
                    circlePath = new Path();
                    circlePath.addCircle(0.0f, 0.0f, BULLET_RADIUS, Path.Direction.CW);
                }

                c.save();
                // The center is the line's vertical middle: top 10 and bottom 40 place it at 25.
                c.translate(x, (top + bottom) / 2.0f);
                c.drawPath(circlePath, p);
                c.restore();
            } else {
                c.drawCircle(x, (top + bottom) / 2.0f, BULLET_RADIUS, p);
            }
            p.setColor(oldcolor);
            p.setStyle(style);
        }
    }

}
