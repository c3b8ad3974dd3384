/*
 * Runs a number-matching round: a numeral is shown as text and three cards show number images, one
 * of which matches it. showNextRound picks the matching card's slot at random, fills the other
 * slots with different numbers, and stores each card's number in its tag. It then posts three
 * delayed MatchGameUiRunnable steps to a main-looper handler. Card taps go to
 * DispatchClickListener with code 8 and the tapped card.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvator.xxbaby.R;

import java.util.Random;

import app.listener.BaseActivity;
import app.listener.MatchGameUiRunnable;
import app.task.DispatchClickListener;
import app.study.SoundPlayer;

import helper.MatchGameHandler;

import w3.AppUtils;

/**
 * 数学配对
 * 1 数 2 ... 10
 */
public class MatchGameActivity extends BaseActivity {

    public final CardView[] cardViews = new CardView[3];
    public CardView yesCard;
    public TextView answerText;
    public TextView hintText;
    /**
     * The number asked for, counted from 1; it indexes numberImageIds as currentNumber - 1, so it
     * must stay between 1 and 10.
     */
    public int currentNumber = 1;
    public boolean answerLocked = false;

    /**
     * Index n holds the image for the number n + 1.
     */
    public final int[] numberImageIds = new int[]{
            R.mipmap.img_match_number_01,
            R.mipmap.img_match_number_02,
            R.mipmap.img_match_number_03,
            R.mipmap.img_match_number_04,
            R.mipmap.img_match_number_05,
            R.mipmap.img_match_number_06,
            R.mipmap.img_match_number_07,
            R.mipmap.img_match_number_08,
            R.mipmap.img_match_number_09,
            R.mipmap.img_match_number_10,
    };

    public final Random random = new Random();
    public final MatchGameHandler handler = new MatchGameHandler(this, Looper.getMainLooper());
    public View carLayout;

    /**
     * Returns an image index from 0 to 9 that differs from other, drawing again until it does:
     * with other = 2, a draw of 2 is rejected and a draw of 7 is returned. Two wrong cards may
     * still end up with the same number.
     */
    public final int randomOtherNumber(int other) {
        int number = random.nextInt(10);
        if (number == other) {
            return randomOtherNumber(other);
        }
        return number;
    }


    public final void showNextRound() {
        answerText.setText("" + currentNumber);
        ((ImageView) yesCard.getChildAt(0)).setImageDrawable(null);
        // With three cards, answerIndex is 0, 1 or 2, so the correct image can land in any slot.
        int answerIndex = random.nextInt(cardViews.length);
        for (int i = 0; i < cardViews.length; i++) {
            CardView cardView = cardViews[i];
            ImageView imageView = (ImageView) cardView.getChildAt(0);
            if (i == answerIndex) {
                imageView.setImageResource(numberImageIds[currentNumber - 1]);
                cardView.setTag(currentNumber);
            } else {
                int otherNumber = randomOtherNumber(currentNumber - 1);
                imageView.setImageResource(numberImageIds[otherNumber]);
                // Tags hold numbers counted from 1, like currentNumber, so only the matching
                // card's tag equals currentNumber. For currentNumber 3 the other cards draw
                // indices other than 2 and get tags other than 3.
                cardView.setTag(otherNumber + 1);
            }
        }

        // Run order follows the delays, not the order of posting: step 1 runs at 200 ms, step 0 at
        // 300 ms and step 2 at 1800 ms.
        handler.postDelayed(new MatchGameUiRunnable(this, 0), 300);
        handler.postDelayed(new MatchGameUiRunnable(this, 1), 200);
        handler.postDelayed(new MatchGameUiRunnable(this, 2), 1800);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_game);
        hintText = findViewById(R.id.tvGameHint);
        cardViews[0] = findViewById(R.id.card01);
        cardViews[1] = findViewById(R.id.card02);
        cardViews[2] = findViewById(R.id.card03);
        yesCard = findViewById(R.id.yesCard);
        carLayout = findViewById(R.id.clCar);
        layoutCards();
        answerText = findViewById(R.id.answer);

        for (View cardView : cardViews) {
            cardView.setOnClickListener(new DispatchClickListener(this, 8, cardView));
        }

        // Sounds are loaded before the first round is shown.
        SoundPlayer.getInstance().loadSounds(this);//加载预设音频

        showNextRound();
    }

    /**
     * Places the three cards in a row by their left margin. The start margin gets the same value,
     * so the position holds whichever of the two the layout resolves.
     */
    void layoutCards() {
        View card01 = cardViews[0];
        int l01 = AppUtils.dpToPxInt(12);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)card01.getLayoutParams();
        layoutParams.setMarginStart(l01);
        layoutParams.setMargins(l01,  0,  0, 0);
        card01.setLayoutParams(layoutParams);

        View card02 = cardViews[1];
        // Centers a card taken as 100 dp wide: on a 1080 px screen at 3 px per dp, 540 minus 150
        // gives 390 px.
        int l02 = AppUtils.getScreenWidth(getBaseContext())/2 - AppUtils.dpToPxInt(100)/2 ;//评估
        FrameLayout.LayoutParams layoutParams02 = (FrameLayout.LayoutParams)card02.getLayoutParams();
        layoutParams02.setMarginStart(l02);
        layoutParams02.setMargins(l02,  0,  0, 0);
        card02.setLayoutParams(layoutParams02);

        View card03 = cardViews[2];
        // Leaves 112 dp at the right edge: on the same screen, 1080 minus 336 gives 744 px.
        int l03 = AppUtils.getScreenWidth(getBaseContext()) - AppUtils.dpToPxInt(112);//评估
        FrameLayout.LayoutParams layoutParams03 = (FrameLayout.LayoutParams)card03.getLayoutParams();
        layoutParams03.setMarginStart(l03);
        layoutParams03.setMargins(l03,  0,  0, 0);
        card03.setLayoutParams(layoutParams03);


    }

}
