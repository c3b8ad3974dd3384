/*
 * Shows a vertical list of parent guide topics and keeps a StudyTimer running while the screen
 * exists. onCreate starts the timer with argument 2, then fills a MenuItemProvider, built with
 * item_parent_study_menu and code 9, from a fixed list. onDestroy cancels the timer's timer field.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;

import timer.StudyTimer;

/**
 * 学习指南
 */
public class ParentStudyMenuActivity extends BaseActivity {
    public MenuItemProvider menuAdapter;
    public StudyTimer timerHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_study_menu);
        // This timer is started here and cancelled in onDestroy.
        timerHelper = new StudyTimer();
        timerHelper.start(2);

        RecyclerView recyclerView = findViewById(R.id.rvStudyMenu);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
        menuAdapter = new MenuItemProvider(this, R.layout.item_parent_study_menu,9);
        recyclerView.setAdapter(menuAdapter);
        // Each MenuItem gets an id, the shared background image and a title; list order is display
        // order. Items 101 to 104 use an id range apart from the topics above them, while ids 4
        // and 5 each appear twice, so an id alone does not pick out one row.
        List<MenuItem> dataList = new ArrayList<>();
        dataList.add(new MenuItem(1, R.mipmap.img_parent_menu_bg, "认识什么是孤独症"));
        dataList.add(new MenuItem(2, R.mipmap.img_parent_menu_bg,"如何帮助孤独症儿童"));
        dataList.add(new MenuItem(3, R.mipmap.img_parent_menu_bg,"什么是ABA"));
        dataList.add(new MenuItem(4, R.mipmap.img_parent_menu_bg, "机构干预VS家庭干预"));

        dataList.add(new MenuItem(5, R.mipmap.img_parent_menu_bg, "ABA行为理解"));
        dataList.add(new MenuItem(4, R.mipmap.img_parent_menu_bg, "对视"));
        dataList.add(new MenuItem(5, R.mipmap.img_parent_menu_bg, "发音模仿"));
        dataList.add(new MenuItem(6, R.mipmap.img_parent_menu_bg , "需求语"));
        dataList.add(new MenuItem(7, R.mipmap.img_parent_menu_bg, "颜色形状"));
        dataList.add(new MenuItem(8, R.mipmap.img_parent_menu_bg, "社交应答"));

        dataList.add(new MenuItem(101, R.mipmap.img_parent_menu_bg,"指令最多两次"));
        dataList.add(new MenuItem(102, R.mipmap.img_parent_menu_bg, "给强化物加上附加价值"));
        dataList.add(new MenuItem(103, R.mipmap.img_parent_menu_bg, "辅助和 High-P"));
        dataList.add(new MenuItem(104, R.mipmap.img_parent_menu_bg, "生活自理能力是孩子一辈子的财富"));
        menuAdapter.setList(dataList);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // timerHelper is assigned in onCreate, so this cancel depends on onCreate having run.
        timerHelper.timer.cancel();
    }
}
