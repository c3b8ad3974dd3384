/*
 * Handles taps on second-level menu entries. An entry with menuId 0 acts as an "add category"
 * action: it opens AddCardMenuActivity and schedules a MenuDialogDismissTask. Any other entry
 * toggles the host Level2MenuFragment's selection and refreshes the grid. adapter.host must be a
 * Level2MenuFragment for the cast to succeed.
 */
package app.story;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;

import app.dialog.MenuItemProvider;

/**
 * 菜单Item点击监听
 */
public final class MenuItemClickListener implements View.OnClickListener {
    /**
     * 菜单适配器，用于获取上下文和宿主 Fragment
     */
    public final MenuItemProvider adapter;
    /**
     * 菜单实体
     */
    public final CardMenuEntity menuEntity;
    /**
     * 文字标签控件
     */
    public final TextView label;

    /**
     * 位置
     */
    public final int position;
    public MenuItemClickListener(MenuItemProvider adapter, CardMenuEntity menuEntity, TextView label, int position) {
        this.adapter = adapter;
        this.menuEntity = menuEntity;
        this.label = label;
        this.position = position;

    }
    @Override
    public void onClick(View v) {
        //添加新分类
        if (menuEntity.menuId == 0) {
            //添加一个新的分类
            adapter.getContext().startActivity(new Intent(adapter.getContext(), AddCardMenuActivity.class));
            //延迟执行任务
            Runnable run = new MenuDialogDismissTask(this,16);

            // The task, built with this listener and the number 16, runs 360 ms later on the
            // label's thread. The return skips the selection step, so the add entry never becomes
            // selected.
            label.postDelayed(run, 360L);
            return;
        }
        //处理选择逻辑
        Level2MenuFragment host = (Level2MenuFragment) adapter.host;
        // Tapping the selected item again sets -1. Tapping another item moves the selection; for
        // example, going from 2 to 5 sets 5.
        if (host.selectedPosition == position) {
            // 重复点击：取消选择
            host.selectedPosition = -1;
        } else {
            // 选择新项：更新位置
            host.selectedPosition = position;
        }
        host.adapter.notifyDataSetChanged();
    }
}
