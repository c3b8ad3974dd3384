/*
 * Pages through the locally stored study cards of one menu: the menu comes from the serializable
 * "data" extra, onCreate wires the pager, mode toggle, navigation and text-to-speech engine, and
 * loadCards reads the cards synchronously from ObjectBox and resets pager, page indicator and seek
 * bar. Clicks go to ChildStudyClickListener in modes 0 to 3, seek drags to a ResponseParser and
 * page changes to a CardPageCallback.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.ui.widget.CardSeekBar;

import java.util.List;

import app.callback.IndexCallback;
import app.listener.BaseActivity;
import app.listener.CardPageCallback;
import app.listener.ChildStudyClickListener;
import app.listener.TtsInitListener;
import net.jalvovia.ResponseParser;
import app.study.StudyDetailAdapter;
import w3.AppUtils;

/**
 * 学习 - 卡片菜单的 - 卡片列表 - 卡片详细
 */
public class ChildStudyDetailActivity extends BaseActivity {
    public CardMenuEntity menu;
    public TextView titleView;
    public ViewPager2 studyPager;
    public ImageView previousPage;
    public ImageView nextPage;
    public TextView pageIndicator;
    public CardSeekBar seekBar;
    public StudyDetailAdapter adapter;
    public int menuId = 0;
    public TextView modeView;
    public View menuButton;
    public int startPosition = 0;
    public TextToSpeech tts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_child_study_detail);
        // Must be non-null, since loadCards reads menu.title and its ids.
        menu = (CardMenuEntity) getIntent().getSerializableExtra("data");

        // Initialised asynchronously; the listener in mode 1 is told when the engine is ready, and
        // onDestroy releases it.
        tts = new TextToSpeech(this, new TtsInitListener(this, 1));

        modeView = findViewById(R.id.tvMode);
        menuButton = findViewById(R.id.ivMenu);
        titleView = findViewById(R.id.tvTitle);
        studyPager = findViewById(R.id.studyPager);
        previousPage = findViewById(R.id.ivPreviousPage);
        nextPage = findViewById(R.id.ivNetPage);
        pageIndicator = findViewById(R.id.tvCurrentPage);
        seekBar = findViewById(R.id.cardSeekBar);
        studyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        View[] forbid = {previousPage, nextPage, modeView, menuButton};
        AppUtils.setTouchBlockers(forbid);

        studyPager.setAdapter(adapter = new StudyDetailAdapter(new IndexCallback(this, 7)));
        studyPager.setAdapter(adapter);
        // startPosition is 0 in this class, so the adapter always starts in mode 0. The mode is
        // set before notifyDataSetChanged().
        adapter.mode = startPosition;
        adapter.notifyDataSetChanged();
        // 监听页码变化, 显示当前页
        studyPager.registerOnPageChangeCallback(new CardPageCallback(this, 3));

        //点击上一页
        previousPage.setOnClickListener(new ChildStudyClickListener(this, 1));
        //点击模式
        modeView.setOnClickListener(new ChildStudyClickListener(this, 0));
        //拖动进度条
        seekBar.setOnDragListener(new ResponseParser(this, 18));
        //显式菜单
        menuButton.setOnClickListener(new ChildStudyClickListener(this, 2));

        //点击下一页
        nextPage.setOnClickListener(new ChildStudyClickListener(this, 3));
        // Unlike the server-backed detail screen, the menu button here is shown whether or not a
        // customer is logged in.
        menuButton.setVisibility(View.VISIBLE);
        loadCards();
    }


    /**
     * 加载所有卡片
     */
    public final void loadCards() {
        // Reads menu on every call, so reassigning menu and calling this again shows the new
        // menu's cards.
        titleView.setText(menu.title);
        menuId = menu.menuId;
        // 查询默认值
        if (menu.parentId == 0) {
            // Top-level menus (parentId 0) load the cards of their defaultId; e.g. menuId 5,
            // parentId 0, defaultId 12 reads menu 12.
            menuId = menu.defaultId;
        }
        List<StudyCardEntity> models = ObjectBoxUtil.getCards(menuId);
        adapter.setList(models);
        // A switched menu starts again at its first page (the pager keeps its index otherwise).
        studyPager.setCurrentItem(0, false);
        // Pages are shown 1-based: with 20 cards this reads "1/20" and the seek bar gets max 20,
        // progress 1; with no cards it reads "1/0".
        pageIndicator.setText("1/" + models.size());
        seekBar.setMaxProgress(models.size());
        seekBar.setCurrentProgress(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops speech in progress, then releases the engine's service connection.
        tts.stop();
        tts.shutdown();
    }
}
