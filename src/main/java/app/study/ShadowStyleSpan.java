/*
 * Applies a drop shadow from its four public fields to the text paint each time the span's draw
 * state is updated.
 */
package app.study;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShadowStyleSpan extends CharacterStyle implements UpdateAppearance {
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int shadowColor;

    @Override
    public void updateDrawState(TextPaint paint) {
        // With the default radius of 0 the shadow layer is removed, so set shadowRadius before
        // use.
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}
