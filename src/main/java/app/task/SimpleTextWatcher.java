/*
 * Copies an EditText's text into the target InputDialog after each change. The two earlier
 * TextWatcher callbacks do nothing.
 */
package app.task;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialog.InputDialog;

/** Kind 2 (the only one built): keeps the typed text in the InputDialog's content field. */
public final class SimpleTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public SimpleTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ((InputDialog) target).content = s == null ? null : s.toString();
    }
}
