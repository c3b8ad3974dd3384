package androidx.activity;

import androidx.fragment.app.DialogFragment;

import app.story.Level2MenuFragment;
import app.story.MenuItemClickListener;

/** Kind 16 (the only one built): closes the category dialog after AddCardMenuActivity opened. */
public final class d_2 implements Runnable {
    public final Object b;
    public final int kind;

    public d_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DialogFragment) ((Level2MenuFragment) ((MenuItemClickListener) b).adapter.host).getParentFragment()).dismissAllowingStateLoss();
    }
}
