/*
 * Lists the user's own card menus in a two-column grid, with buttons to add a card or a card
 * group. The list is reloaded from ObjectBox in every onResume, which also gives the first load
 * after onCreate, so entries added on other screens appear on return.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;
import app.listener.UserCardGroupClickListener;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;

import java.util.List;

import net.jalvovia.ResponseParser;

public class UserCardGroupActivity extends BaseActivity {
    public MenuItemProvider cardMenuAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_card_group);
        View addCardView = findViewById(R.id.tvAddCard);
        View addCardGroupView = findViewById(R.id.tvAddCardGroup);
        RecyclerView cardMenuList = findViewById(R.id.cardMenuList);
        cardMenuList.setLayoutManager(new GridLayoutManager(this, 2));
        MenuItemProvider adapter = new MenuItemProvider(this, R.layout.item_user_child_menu, 10);
        this.cardMenuAdapter = adapter;
        cardMenuList.setAdapter(adapter);

        // Item taps go to a ResponseParser bound to this activity.
        adapter.itemClickListener = new ResponseParser(this, 24);
        // One listener class serves both buttons; 0 is add card and 1 is add card group.
        addCardView.setOnClickListener(new UserCardGroupClickListener(this, 0));
        addCardGroupView.setOnClickListener(new UserCardGroupClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        List<CardMenuEntity> items = ObjectBoxUtil.getUserMenus();
        cardMenuAdapter.setList(items);
    }
}
