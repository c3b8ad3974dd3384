/*
 * Handles the three buttons of the second-level menu, chosen by the action code given at
 * construction. 0 dismisses the enclosing MenuSelectDialogFragment, and 1 pops its child back
 * stack to return to the first level. Any other value confirms the chosen CardMenuEntity. The
 * dialog steps run only when the Level2MenuFragment's parent is a MenuSelectDialogFragment;
 * otherwise they are skipped.
 */
package app.story;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import app.dialog.MenuSelectDialogFragment;
import toast.ToastUtil;

/**
 * 二级菜单点击监听
 */
public final class Level2ActionClickListener implements View.OnClickListener {

    public final Level2MenuFragment fragment;

    /**
     * Level2MenuFragment passes 0 for cancel, 1 for back and 2 for confirm; 2 reaches the default
     * branch.
     */
    public final int action;
    public Level2ActionClickListener(Level2MenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {//取消
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof MenuSelectDialogFragment) {
                    MenuSelectDialogFragment frag = (MenuSelectDialogFragment) parent;
                    frag.dismiss();
                }
                break;
            }
            case 1: {//返回上一级
                Fragment parentFrag = fragment.getParentFragment();
                if (parentFrag instanceof MenuSelectDialogFragment) {
                    MenuSelectDialogFragment frag = (MenuSelectDialogFragment) parentFrag;
                    FragmentManager fm = frag.getChildFragmentManager();
                    // Pops the entry that Level1MenuClickListener pushed, which restores the
                    // first-level menu.
                    fm.popBackStack();
                }
                break;
            }
            default: {//确认
                // A selectedPosition of -1 means nothing is chosen. The toast is shown and the
                // dialog stays open.
                if (fragment.selectedPosition < 0) {
                    ToastUtil.show("请选择卡片分类");
                    return;
                }
                Fragment parent = fragment.getParentFragment();
                if (parent instanceof MenuSelectDialogFragment) {
                    MenuSelectDialogFragment frag = (MenuSelectDialogFragment) parent;
                    // The selected position indexes adapter.data, and the cast assumes that entry
                    // is a CardMenuEntity.
                    CardMenuEntity selection = (CardMenuEntity) fragment.adapter.data.get(fragment.selectedPosition);
                    //把选择结果交给对话框处理
                    Message message = Message.obtain();
                    message.obj = selection;
                    // handleMessage is called directly, not posted through a Handler, so the
                    // selection is delivered before dismiss runs.
                    frag.handlerCallback.handleMessage(message);
                    frag.dismiss();
                }
                break;
            }
        }
    }
}
