/*
 * Shows a 7-column grid of study cards from ObjectBox menu 200, limited to the first 63 of them (7
 * columns by 9 rows), through a MenuItemProvider in mode 5.
 */
package com.evvator.xxbaby.ui.act;

import android.graphics.Point;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;

/**
 * 选择卡片
 */
public class ChooseCardActivity extends BaseActivity {
    public MenuItemProvider adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_card);
        // The Point only carries the grid size: x is the column count and y the row count.
        Point range = new Point();
        range.x = 7;
        range.y = 9;

        RecyclerView rvMain = findViewById(R.id.cardList);
        rvMain.setLayoutManager(new GridLayoutManager(getBaseContext(), range.x));
        rvMain.setAdapter(adapter = new MenuItemProvider(this, R.layout.item_choose_card_cell, 5));
        List<StudyCardEntity> models = ObjectBoxUtil.getCards(200);
        List<StudyCardEntity> loadedList = new ArrayList<>();
        // Copies exactly 63 entries, so getCards(200) must return at least 63 cards, otherwise
        // models.get throws IndexOutOfBoundsException.
        for (int i = 0; i < range.x * range.y; i++) {
            loadedList.add(models.get(i));
        }
        adapter.setList(loadedList);
    }

}
