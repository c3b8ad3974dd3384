/*
 * Builds a text input dialog from app_input_dialog. It sets an optional hint, a text watcher, a
 * cancel button and a confirm button whose listener carries the IndexCallback. The field takes
 * focus at once, and a task holding the field is posted to run 500 ms later. content is a public
 * slot that this class never sets.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.IndexCallback;
import app.click.BackClickListener;
import w3.AppUtils;
import app.listener.BaseActivity;
import app.task.DispatchClickListener;
import app.task.SimpleTextWatcher;
import app.task.TaskRunnable;
import app.util2.ApkUtils;

import com.evvator.xxbaby.R;

/**
 * Text input dialog. The confirm listener receives the IndexCallback, and content holds the typed
 * text (the child menu dialog keeps its adapter there).
 */
public final class InputDialog extends BaseDialog {

    public Object content;

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(BaseActivity activity, String hint, IndexCallback listener) {
        super(activity, 0);
        setContentView(R.layout.app_input_dialog);
        AppCompatEditText etContent = findViewById(R.id.etContent);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        // TextUtils.isEmpty is true for both null and "", so in either case the hint from the
        // layout stays.
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        etContent.addTextChangedListener(new SimpleTextWatcher(this, 2));
        tvCancel.setOnClickListener(new BackClickListener(this, 8));
        tvConfirm.setOnClickListener(new DispatchClickListener(this, 5, listener));
        tvCancel.setBackground(ApkUtils.createDefaultBackground(AppUtils.dpToPxInt(30)));
        // Focus is requested at once, while the task given etContent runs on the view's queue 500
        // ms later.
        etContent.requestFocus();
        etContent.postDelayed(new TaskRunnable(this, 18, etContent), 500);
    }

}
