// Stand-in for Material's MaterialCheckBox animation callback (it re-tints the button drawable); compile-only.
package app.tint;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class TintCallback extends Animatable2Compat.AnimationCallback {
    public TintHost host;
}
