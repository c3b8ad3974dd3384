/*
 * Help center: lists the entries from HelpMenuVO.getDataList in a vertical RecyclerView through a
 * MenuItemProvider in mode 6, and hands item taps to a ResponseParser built with code 20.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.HelpMenuVO;

import java.util.ArrayList;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;
import net.jalvovia.ResponseParser;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
    public MenuItemProvider adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        TextView textView = findViewById(R.id.tvTitle);
        // The layout's title is hidden here; the help detail screen reuses this layout and fills
        // the title in.
        textView.setVisibility(View.GONE);
        RecyclerView rvMain = findViewById(R.id.rvHelpMenu);
        rvMain.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvMain.setAdapter(adapter = new MenuItemProvider(this, R.layout.item_help_nemu, 6));
        ArrayList<HelpMenuVO> models = HelpMenuVO.getDataList();
        adapter.setList(models);
        adapter.itemClickListener = new ResponseParser(this,20);
    }

}
