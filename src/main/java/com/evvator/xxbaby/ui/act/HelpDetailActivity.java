/*
 * Shows one help entry, received as the serializable "data" extra, by reusing the help center
 * layout: the entry's title goes into the header and the entry itself becomes the only row of a
 * MenuItemProvider in mode 7.
 */
package com.evvator.xxbaby.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.vo.HelpMenuVO;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;

/**
 * 帮助详情
 */
public class HelpDetailActivity extends BaseActivity {
    public MenuItemProvider adapter;
    public HelpMenuVO helpMenu;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setContentView(R.layout.activity_help_center);
        TextView tvTitle = findViewById(R.id.tvTitle);
        RecyclerView rvMain = findViewById(R.id.rvHelpMenu);
        rvMain.setLayoutManager(new LinearLayoutManager(getApplication()));
        rvMain.setAdapter(adapter = new MenuItemProvider(this, R.layout.item_help_nemu, 7));
        // Without an intent the list stays empty and the title keeps its layout text; with one,
        // the extra must be present, or getTitle throws NullPointerException.
        if(intent != null){
            helpMenu = (HelpMenuVO) intent.getSerializableExtra("data");
            tvTitle.setText(helpMenu.getTitle());
            List<HelpMenuVO> details = new ArrayList<>();
            details.add(helpMenu);
            adapter.setList(details);
        }

    }


}
