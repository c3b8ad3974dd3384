package app.story;

import androidx.fragment.app.DialogFragment;

/** Kind 16 (the only one built): closes the category dialog after AddCardMenuActivity opened. */
public final class MenuDialogDismissTask implements Runnable {
    public final Object clickListener;
    public final int kind;

    public MenuDialogDismissTask(Object clickListener, int kind) {
        this.clickListener = clickListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((DialogFragment) ((Level2MenuFragment) ((MenuItemClickListener) clickListener).adapter.host).getParentFragment()).dismissAllowingStateLoss();
    }
}
