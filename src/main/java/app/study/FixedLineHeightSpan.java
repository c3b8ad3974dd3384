/*
 * Raises each line the span covers to at least lineHeight pixels by moving ascent and top upward;
 * lines already taller are left as they are.
 */
package app.study;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    /**
     * Shared by all instances. It holds the metrics from the span's first line so later lines
     * start from the same values.
     */
    public static Paint.FontMetricsInt cachedMetrics;

    public final int lineHeight;

    public FixedLineHeightSpan(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanAscent, int spanDescent, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt fontMetricsInt = cachedMetrics;
        if (fontMetricsInt == null) {
            Paint.FontMetricsInt       fontMetricsInt2 = new Paint.FontMetricsInt();
            cachedMetrics = fontMetricsInt2;
            fontMetricsInt2.top = fm.top;
            fontMetricsInt2.ascent = fm.ascent;
            fontMetricsInt2.descent = fm.descent;
            fontMetricsInt2.bottom = fm.bottom;
            fontMetricsInt2.leading = fm.leading;
        } else {
            fm.top = fontMetricsInt.top;
            fm.ascent = fontMetricsInt.ascent;
            fm.descent = fontMetricsInt.descent;
            fm.bottom = fontMetricsInt.bottom;
            fm.leading = fontMetricsInt.leading;

        }
        // Example with both span values 0: ascent -30 and descent 10 give a text height of 40. A
        // lineHeight of 60 leaves an extra 20, so ascent becomes -50.
        int textHeight = (fm.descent + spanDescent) - fm.ascent - spanAscent;
        int extra = lineHeight - textHeight;
        if (extra > 0) {
            fm.ascent -= extra;
        }
        int height = (fm.bottom + spanDescent) - fm.top - spanAscent;
        extra = lineHeight - height;
        if (extra > 0) {
            fm.top -= extra;
        }
        // Cleared on the span's last line so the next span captures fresh metrics.
        if (end == ((Spanned) text).getSpanEnd(this)) {
            cachedMetrics = null;
        }
    }


}
