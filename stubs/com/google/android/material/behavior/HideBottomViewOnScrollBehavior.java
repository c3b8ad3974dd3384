// Stand-in for Material's HideBottomViewOnScrollBehavior (its resources fail in aapt): the running animator; compile-only.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideBottomViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
