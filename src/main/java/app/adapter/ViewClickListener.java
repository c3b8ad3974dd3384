/*
 * Forwards every click to LoginFragment.sendVerificationCode, using the target and extra stored at
 * construction.
 */
package app.adapter;

import android.view.View;

import com.evvator.xxbaby.ui.widget.RegisterCountdownView;

import app.story.LoginFragment;

/** Kind 2 (the only one built): the login screen's "get code" button. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public ViewClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        // target must be a LoginFragment and extra a RegisterCountdownView, or the casts throw
        // ClassCastException on the click.
        LoginFragment.sendVerificationCode((LoginFragment) target, (RegisterCountdownView) extra);
    }
}
