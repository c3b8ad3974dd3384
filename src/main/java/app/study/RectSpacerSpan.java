/*
 * Replaces its text with blank horizontal space of a fixed pixel width. SpanTextBuilder spans it
 * over placeholder text to make a spacer.
 */
package app.study;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class RectSpacerSpan extends ReplacementSpan {
    public final int width;
    public final Paint fillPaint = new Paint();

    public RectSpacerSpan(int rectWidthPx) {
        this.width = rectWidthPx;
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override public final int getSize(Paint paint, CharSequence text, int start, int end,
                                 Paint.FontMetricsInt fm) {
        // The text and the font metrics are ignored, so the space is the same width whatever
        // characters it covers.
        return width; // 占位宽度
    }

    @Override public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The fill paint is transparent, so drawing leaves the area blank.
        canvas.drawRect(x, top, x + width, bottom, fillPaint); // 透明矩形占位
    }
}
