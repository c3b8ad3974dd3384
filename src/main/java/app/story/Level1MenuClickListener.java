/*
 * Handles taps on a first-level menu entry. When the host Level1MenuFragment sits inside a
 * MenuSelectDialogFragment, it swaps the dialog's container to a Level2MenuFragment for the tapped
 * entry. In every case it then toggles the host's selection and redraws the grid. adapter.host
 * must be a Level1MenuFragment, or the casts throw.
 */
package app.story;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import app.dialog.MenuItemProvider;
import app.dialog.MenuSelectDialogFragment;

/**
 * 顶级菜单点击监听
 */
public final class Level1MenuClickListener implements View.OnClickListener {
    /**
     * 菜单适配器，用于获取宿主 Fragment
     */
    public final MenuItemProvider adapter;
    /**
     * 菜单实体
     */
    public final CardMenuEntity menuEntity;
    /**
     * 位置
     */
    public final int position;

    /**
     * 一级菜单的点击监听
     */
    public Level1MenuClickListener(MenuItemProvider adapter, CardMenuEntity menuEntity, int position) {
        this.adapter = adapter;
        this.menuEntity = menuEntity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //添加级别2的Fragment
        Fragment parent = ((Level1MenuFragment) adapter.host).getParentFragment();
        if (parent instanceof MenuSelectDialogFragment) {
            MenuSelectDialogFragment frag = (MenuSelectDialogFragment) parent;
            FragmentManager fm = frag.getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Level2MenuFragment level2MenuFragment = new Level2MenuFragment();
            // Both fields are set before commit; Level2MenuFragment reads parentMenu.menuId when
            // its view is built, so a missing parentMenu would throw there.
            level2MenuFragment.selectedPosition = -1;
            level2MenuFragment.parentMenu = menuEntity;
            ft.replace(R.id.llContainer, level2MenuFragment);
            // The back stack entry lets the second level's back button (popBackStack) bring the
            // first level back. commitAllowingStateLoss still commits after state has been saved.
            ft.addToBackStack("Level2MenuFragment");
            ft.commitAllowingStateLoss();
        }
        //处理选择逻辑
        Level1MenuFragment host = (Level1MenuFragment) adapter.host;
        if (host.selectedPosition == position) {
            // 重复点击：取消选择
            host.selectedPosition = -1;
        } else {
            // 选择新项：更新位置
            host.selectedPosition = position;
        }
        // A full refresh is used because both the old and the new selected item may need
        // redrawing.
        host.adapter.notifyDataSetChanged();
    }
}
