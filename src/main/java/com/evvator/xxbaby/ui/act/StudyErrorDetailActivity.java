/*
 * Wrong-answer review screen: onCreate reuses the study detail layout, hides the mode and menu
 * controls, and fills a StudyDetailAdapter in mode 1 with error cards read from ObjectBox. The
 * pager, the previous and next buttons and the CardSeekBar are wired to listeners that take this
 * activity. A TextToSpeech engine is created on entry and released in onDestroy.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.listener.BaseActivity;
import app.listener.CardPageCallback;
import app.listener.StudyErrorPageClickListener;
import app.listener.TtsInitListener;
import app.study.StudyDetailAdapter;

import app.callback.IndexCallback;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.ui.widget.CardSeekBar;

import java.util.List;

import net.jalvovia.ResponseParser;

import w3.AppUtils;

/**
 * 错题集
 */
public class StudyErrorDetailActivity extends BaseActivity {
    public TextToSpeech tts;
    public StudyDetailAdapter adapter;
    /**
     * Fixed at 1 for this screen and copied into adapter.mode before adapter.notifyDataSetChanged() runs.
     */
    public final int studyType;
    public ViewPager2 studyPager;
    public CardSeekBar seekBar;
    public ImageView nextPageButton;
    public ImageView prevPageButton;
    public TextView titleTextView;
    public TextView modeTextView;
    public View menuView;
    public TextView currentPageTextView;

    public StudyErrorDetailActivity() {
        studyType = 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_study_detail);
        // The engine starts asynchronously; TtsInitListener is told when initialization completes.
        tts = new TextToSpeech(this, new TtsInitListener(this, 2));
        modeTextView = findViewById(R.id.tvMode);
        menuView = findViewById(R.id.ivMenu);
        titleTextView = findViewById(R.id.tvTitle);
        studyPager = findViewById(R.id.studyPager);
        prevPageButton = findViewById(R.id.ivPreviousPage);
        nextPageButton = findViewById(R.id.ivNetPage);
        currentPageTextView = findViewById(R.id.tvCurrentPage);
        seekBar = findViewById(R.id.cardSeekBar);

        studyPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        AppUtils.setTouchBlockers(prevPageButton, nextPageButton, modeTextView, menuView);

        StudyDetailAdapter adapter = new StudyDetailAdapter(new IndexCallback(this, 9));
        this.adapter = adapter;
        studyPager.setAdapter(adapter);

        // The mode switch and menu of the shared layout are not used on this screen.
        modeTextView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);

        studyPager.setAdapter(adapter);
        adapter.mode = studyType;
        adapter.notifyDataSetChanged();
        titleTextView.setText("错题集");

        studyPager.registerOnPageChangeCallback(new CardPageCallback(this, 4));

        // Both page buttons use one listener class; 0 is previous and 1 is next.
        prevPageButton.setOnClickListener(new StudyErrorPageClickListener(this, 0));
        seekBar.setOnDragListener(new ResponseParser(this, 23));
        nextPageButton.setOnClickListener(new StudyErrorPageClickListener(this, 1));

        List<StudyCardEntity> errorCards = ObjectBoxUtil.getErrorCards(-1);
        adapter.setList(errorCards);
        // The seek bar maximum is the error card count and its position starts at 1, e.g. 8 cards
        // set the maximum to 8 and the position to 1.
        seekBar.setMaxProgress(errorCards.size());
        seekBar.setCurrentProgress(1);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // stop halts any speech in progress before shutdown releases the engine.
        tts.stop();
        tts.shutdown();
    }
}
