/*
 * Adapts an AppCompatTextView to TypedViewCallback with kind 6, forwarding applyMaxTextSize values
 * to setLastBaselineToBottomHeight and applyMinTextSize values to setFirstBaselineToTopHeight.
 */
package app.task;

import androidx.appcompat.widget.AppCompatTextView;

import app.support.TypedViewCallback;

public final class TextViewAutoSizeHelper extends TypedViewCallback {
    public final AppCompatTextView textView;

    public TextViewAutoSizeHelper(AppCompatTextView view) {
        super(view, 6);
        this.textView = view;
    }

    @Override
    public final void applyMaxTextSize(int value) {
        this.textView.setLastBaselineToBottomHeight(value);
    }

    @Override
    public final void applyMinTextSize(int value) {
        this.textView.setFirstBaselineToTopHeight(value);
    }
}
