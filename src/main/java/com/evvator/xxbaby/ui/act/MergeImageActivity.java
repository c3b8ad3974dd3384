/*
 * Sets up a drag-to-pair game over the children of flGameContainer. onCreate places them in two
 * columns of up to four rows and records each card's starting margins in cardPositions. It
 * attaches a MergeTouchListener to every card and records the pairs 0–1, 2–3, 4–5 and 6–7 in
 * pairMap, with the reverse direction in reversePairMap. layoutCardXY moves one card by rewriting
 * its left and top margins.
 */
package com.evvator.xxbaby.ui.act;

import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.evvator.xxbaby.R;

import java.util.HashMap;

import app.listener.BaseActivity;
import app.listener.MergeTouchListener;
import app.study.SoundPlayer;

import w3.AppUtils;

/**
 * 合图：卡片两两配对
 */
public class MergeImageActivity extends BaseActivity {

    public final HashMap<View, Point> cardPositions = new HashMap<>(); // 用于存储卡片初始位置
    public final HashMap<View, View> pairMap = new HashMap<>(); //两两配对
    public final HashMap<View, View> reversePairMap = new HashMap<>(); //两两配对

    /**
     * Sets start and left to the same x so placement holds either way; the right and bottom
     * margins are reset to 0.
     */
    public static void layoutCardXY(MergeImageActivity activity, View cardView, int layoutX, int layoutY) {
        Log.d("MergeImageActivity", "layoutCardXY: layoutX "+layoutX + "  layoutY "+layoutY);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)cardView.getLayoutParams();
        layoutParams.setMarginStart(layoutX);
        layoutParams.setMargins(layoutX,  layoutY,  0, 0);
        cardView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_merge);
        SoundPlayer.getInstance().loadSounds(this);
        FrameLayout rootLayout = findViewById(R.id.flGameContainer);
        int cardNum = rootLayout.getChildCount();

        // Integer math; with eight children it divides by 4. On a 1080 px screen at 3 px per dp,
        // (1080 - 240) / 4 = 210, so splitY is 210 + 300 = 510 and the rows start at 0, 510, 1020
        // and 1530. Fewer than two children would divide by zero.
        int xSpace = (AppUtils.getScreenWidth(getBaseContext()) - AppUtils.dpToPxInt(80))/(cardNum/2);//屏幕总宽度 下的左右距离

        int splitY = xSpace + AppUtils.dpToPxInt(100);

        for(int cardIndex=0; cardIndex < cardNum; cardIndex++) {
            View card = rootLayout.getChildAt(cardIndex);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)card.getLayoutParams();
            // Left margin of the right column: 1080 - 300 = 780 px in the same example.
            int l01 = AppUtils.getScreenWidth(getBaseContext()) - AppUtils.dpToPxInt(100);
            // Even indices go to the left column and odd indices to the right one; children past
            // index 7 keep the margins they already have.
            if(cardIndex == 0) {
                layoutParams.setMargins(0,  0,  0, 0);
            } else if(cardIndex == 1) {
                layoutParams.setMargins(l01,  0,  0, 0);
            } else if(cardIndex == 2) {
                layoutParams.setMargins(0,  splitY,  0, 0);
            } else if(cardIndex == 3) {
                layoutParams.setMargins(l01,  splitY,  0, 0);
            } else if(cardIndex == 4) {
                layoutParams.setMargins(0, splitY * 2,  0, 0);
            } else if(cardIndex == 5) {
                layoutParams.setMargins(l01, splitY * 2,  0, 0);
            } else if(cardIndex == 6) {
                layoutParams.setMargins(0, splitY * 3,  0, 0);
            } else if(cardIndex == 7) {
                layoutParams.setMargins(l01, splitY *3,  0, 0);
            }
            card.setLayoutParams(layoutParams);
            // Stores the margins just set, keyed by the view, so each card's home position can be
            // looked up later.
            cardPositions.put(card, new Point(layoutParams.leftMargin, layoutParams.topMargin));
            card.setOnTouchListener(new MergeTouchListener(this));
        }
        // Pairs follow child order, so partners must sit next to each other in the container; the
        // two maps let a lookup start from either card of a pair.
        pairMap.put(rootLayout.getChildAt(0), rootLayout.getChildAt(1));
        pairMap.put(rootLayout.getChildAt(2), rootLayout.getChildAt(3));
        pairMap.put(rootLayout.getChildAt(4), rootLayout.getChildAt(5));
        pairMap.put(rootLayout.getChildAt(6), rootLayout.getChildAt(7));

        reversePairMap.put(rootLayout.getChildAt(1), rootLayout.getChildAt(0));
        reversePairMap.put(rootLayout.getChildAt(3), rootLayout.getChildAt(2));
        reversePairMap.put(rootLayout.getChildAt(5), rootLayout.getChildAt(4));
        reversePairMap.put(rootLayout.getChildAt(7), rootLayout.getChildAt(6));
    }



}
