// Stand-in for appcompat's AppCompatTextView.SuperCaller (merged base of its SuperCallerApi classes; appcompat 1.3.1 has none); compile-only.
package app.support;

import android.view.View;

public abstract class TypedViewCallback {
    public TypedViewCallback(View view, int kind) {
    }

    public abstract void applyMaxTextSize(int value);

    public abstract void applyMinTextSize(int value);
}
