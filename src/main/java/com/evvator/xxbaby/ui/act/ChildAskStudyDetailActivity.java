/*
 * Pages through the study cards of one menu, fetched from the server: the menu arrives as the
 * serializable "data" extra, onCreate builds the pager, navigation controls and text-to-speech
 * engine, and loadCards queues the card request whose parsed list goes to a ChildAskStudyCallback.
 * Page changes, seek drags and button clicks are each handled by listener objects that receive
 * this activity.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.widget.CardSeekBar;

import java.util.List;

import app.callback.IndexCallback;
import http.HttpClient;
import http.HttpRequest;
import app.listener.BaseActivity;
import app.listener.CardPageCallback;
import app.listener.ChildAskStudyCallback;
import app.listener.ChildAskStudyClickListener;
import app.listener.TtsInitListener;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.study.StudyCardAdapter;
import w3.AppUtils;

/**
 * 学习 - 卡片菜单的 - 卡片列表 子菜单 - 卡片详细
 */
public class ChildAskStudyDetailActivity extends BaseActivity {
    public CardMenuEntity menu;
    public TextView titleView;
    public ViewPager2 studyPager;
    public ImageView previousPage;
    public ImageView nextPage;
    public TextView pageIndicator;
    public CardSeekBar seekBar;
    public StudyCardAdapter adapter;
    public int currentMenuId;
    public View menuButton;
    public TextToSpeech tts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_child_study_detail);
        // The extra must be present: menu.title is read below and again in loadCards, so a missing
        // menu throws NullPointerException.
        menu = (CardMenuEntity) getIntent().getSerializableExtra("data");

        // Engine setup completes asynchronously; the listener in mode 0 is notified when it is
        // ready, and onDestroy releases the engine.
        tts = new TextToSpeech(this, new TtsInitListener(this, 0));

        titleView = findViewById(R.id.tvTitle);
        studyPager = findViewById(R.id.studyPager);

        studyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        View mode = findViewById(R.id.tvMode);
        // This screen has no mode toggle, unlike the local-card detail screen that shares this
        // layout.
        mode.setVisibility(View.GONE);

        previousPage = findViewById(R.id.ivPreviousPage);
        nextPage = findViewById(R.id.ivNetPage);
        pageIndicator = findViewById(R.id.tvCurrentPage);
        seekBar = findViewById(R.id.cardSeekBar);
        menuButton = findViewById(R.id.ivMenu);
        titleView.setText(menu.title);
        IndexCallback indexCallback = new IndexCallback(this, 5);
        adapter = new StudyCardAdapter(R.layout.item_child_ask_study_detail_page);
        adapter.callback = indexCallback;
        studyPager.setAdapter(adapter);

        if (CustomerStore.isLoggedIn()) {
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }

        View[] forbid = {previousPage, nextPage, menuButton};
        AppUtils.setTouchBlockers(forbid);

        // 监听页码变化, 显示当前页
        studyPager.registerOnPageChangeCallback(new CardPageCallback(this, 2));

        //点击上一页
        previousPage.setOnClickListener(new ChildAskStudyClickListener(this, 0));
        //拖动进度条
        seekBar.setOnDragListener(new ChildAskStudyCallback(this));
        //显式菜单
        menuButton.setOnClickListener(new ChildAskStudyClickListener(this, 1));

        //点击下一页
        nextPage.setOnClickListener(new ChildAskStudyClickListener(this, 2));
        loadCards();
    }


    /**
     * 加载所有卡片
     */
    public final void loadCards() {
        // Reads menu on every call, so calling this again after menu is reassigned loads that
        // menu's title and cards.
        titleView.setText(menu.title);
        currentMenuId = menu.menuId;
        // 查询默认值
        if (menu.parentId == 0) {
            // A top-level menu (parentId 0) requests its defaultId instead; e.g. menuId 5,
            // parentId 0, defaultId 12 puts menuId=12 in the URL.
            currentMenuId = menu.defaultId;
        }
        HttpRequest request = HttpClient.newRequest(activity);
        String uri = String.format("%s/card/getCards?menuId=%s", OssConfig.apiBaseUrl, currentMenuId);
        request.open("GET", uri);
        // enqueue returns at once; the pager is not touched here, and the parsed list goes to the
        // callback.
        request.parseAs(new StudyCardListResponseType()).enqueue(new ChildAskStudyCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any speech in progress, then shutdown releases the engine's service connection.
        tts.stop();
        tts.shutdown();
    }
}
