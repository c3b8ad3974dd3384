/*
 * Lists the mini-games in a vertical RecyclerView: three hard-coded entries are handed to a
 * MenuItemProvider in mode 3, and item taps go to a ResponseParser built with code 17.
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
import net.jalvovia.ResponseParser;

/**
 * 小游戏菜单
 */
public class ChildGameMenuActivity extends BaseActivity {
    public MenuItemProvider adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_game_menu);
        RecyclerView rvMenu = findViewById(R.id.rvStudyMenu);
        rvMenu.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvMenu.setAdapter(adapter = new MenuItemProvider(this, R.layout.item_child_game_menu, 3));
        List<MenuItem> items = new ArrayList<>();
        // The first argument is the item id; the ids used are 1, 3 and 4, so 2 does not appear.
        items.add(new MenuItem(1, R.mipmap.img_number, "匹配数字"));
        items.add(new MenuItem(3, R.mipmap.img_game_menu_link, "连连看"));
        items.add(new MenuItem(4, R.mipmap.img_game_menu_puzzle, "拼图"));
        adapter.setList(items);
        adapter.itemClickListener = new ResponseParser(this, 17);
    }
}
