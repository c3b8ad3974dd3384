/*
 * Bottom-anchored popup that lists the child menus of one card menu. The constructor inflates the
 * layout and attaches a vertical RecyclerView backed by menuAdapter. Item clicks go to a PostQueue
 * that wraps the caller's IndexCallback. The constructor then sends a GET for the children of menu
 * id for the current customer and parses the body as ResponseVO<List<CardMenuEntity>>. The result
 * goes to a SettleTask that holds this popup and the id.
 */
package com.evvator.xxbaby.dialog;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sidesheet.SettleTask;

import com.evvator.xxbaby.R;

import app.dialog.MenuItemProvider;

import app.listener.BaseActivity;

import app.callback.IndexCallback;

import app.handler.PostQueue;

import razerdp.basepopup.BasePopupWindow;

import app.study.CustomerStore;
import app.study.OssConfig;

import http.HttpClient;
import http.HttpRequest;

public class GroupPopup extends BasePopupWindow {
    public final MenuItemProvider menuAdapter;

    public GroupPopup(BaseActivity act, int id, IndexCallback indexCallback) {
        super(act);
        setContentView(R.layout.popup_menu_list);
        setPopupGravity(Gravity.BOTTOM);
        RecyclerView menuList = findViewById(R.id.menuList);
        menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new MenuItemProvider(this, R.layout.item_menu_select, 0);
        menuList.setAdapter(menuAdapter);
        menuAdapter.itemClickListener = new PostQueue(this, indexCallback, 12);
        HttpRequest request = HttpClient.newRequest(getContext());
        // For example, id 5 and customer 42 give
        // "<apiBaseUrl>/card/getChildMenus?menuId=5&customerId=42". The customer id is read at
        // construction time.
        request.open("GET", String.format("%s/card/getChildMenus?menuId=%s&customerId=%s", OssConfig.apiBaseUrl, id, Long.valueOf(CustomerStore.getCustomerId())));
        request.parseAs(new CardMenuListTypeToken()).enqueue(new SettleTask(this, id, 1));
    }

}
