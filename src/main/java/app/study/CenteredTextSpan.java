/*
 * Draws its text range at its normal width but moves it vertically, so the middle of the glyphs
 * sits at the middle of the line box.
 */
package app.study;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class CenteredTextSpan extends ReplacementSpan {

    @Override public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        // Only the width is reported and fm is left untouched, so this span never changes the line
        // height.
        return (int) paint.measureText(sub.toString());
    }

    @Override public final void draw(Canvas canvas, CharSequence text, int start, int end,
                               float x, int top, int y, int bottom, Paint paint) {
        // 让文字垂直居中于行盒
        CharSequence sub = text.subSequence(start, end);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: ascent -40, descent 10 and baseline y 100 give textCenter 85. top 50 and bottom
        // 130 give lineCenter 90. dy is then 105, moving the baseline down 5 px.
        int textCenter = (fm.ascent + fm.descent + 2 * y) / 2;
        int lineCenter = (top + bottom) / 2;
        int dy = y - (textCenter - lineCenter);
        canvas.drawText(sub.toString(), x, dy, paint);
    }
}
