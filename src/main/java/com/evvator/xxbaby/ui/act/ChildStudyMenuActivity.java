/*
 * Lists the top-level study card menus read from ObjectBox and keeps a StudyTimer for as long as
 * the screen exists: it is started in onCreate and its inner timer is cancelled in onDestroy. Menu
 * taps go to a ResponseParser built with code 19, and the user-menus view to a BackClickListener
 * in mode 12.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import java.util.List;

import app.dialog.MenuItemProvider;
import app.click.BackClickListener;
import app.listener.BaseActivity;
import net.jalvovia.ResponseParser;
import timer.StudyTimer;

/**
 * 学习 - 卡片列表
 */
public class ChildStudyMenuActivity extends BaseActivity {

    public MenuItemProvider adapter;
    public StudyTimer timer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_study_menu);
        timer = new StudyTimer();
        // Started once per creation; the cancel in onDestroy pairs with this start to end it along
        // with the screen.
        timer.start(1);

        View tvUserMenus = findViewById(R.id.tvUserMenus);
        RecyclerView rvMenu = findViewById(R.id.rvStudyMenu);
        rvMenu.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvMenu.setAdapter(adapter = new MenuItemProvider(this, R.layout.item_child_study_menu, 4));
        adapter.itemClickListener = new ResponseParser
                (this,
                        19);
        tvUserMenus.setVisibility(View.VISIBLE);

        tvUserMenus.setOnClickListener(new BackClickListener(this,12));
        // The menus are read synchronously on the main thread before the list is shown.
        List<CardMenuEntity> models = ObjectBoxUtil.getMasterMenu();
        adapter.setList(models);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        timer.timer.cancel();
    }
}
