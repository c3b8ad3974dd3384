/*
 * Home screen: it shows the stored customer's nickname, a three-value data board and a set of
 * tiles, each of which hands its own code to MainClickListener. onCreate binds the tiles, installs
 * touch blockers and click codes, then calls loadHomeData, which sends GET requests for the menu
 * list and the card list. onResume rereads the data board each time the screen comes back to the
 * foreground. A posted CustomerVO reruns loadHomeData, so the name and the server data follow
 * customer changes.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.ui.widget.CircleImageView;
import com.evvator.xxbaby.vo.CustomerVO;

import java.text.DecimalFormat;

import app.listener.BaseActivity;
import app.listener.MainClickListener;
import app.listener.MenuLoadCallback;
import app.study.CustomerStore;
import app.study.OssConfig;

import org.greenrobot.eventbus.ThreadMode;

import bus.MessageHandler;

import w3.AppUtils;

import http.HttpClient;
import http.HttpRequest;

/**
 * 程序主页
 */
public class MainActivity extends BaseActivity {

    /**
     * Click code for the update close button; the other clickable views use codes 1 to 9.
     */
    public static final int closeUpdateId = 0;
    public View userLayer;
    public View updateLayer;
    public View updateCloseButton;
    public View gameCardLayer;
    public View studyCenterLayer;
    public View cardChildLayer;
    public View parentChildLayer;
    public View speakAnimaCardLayer;
    public View settingLayer;
    public View storyCardLayer;
    public TextView tvNickName;

    /**
     * Each call rereads the customer and builds two fresh requests. Both URLs embed the current
     * CustomerStore.getCustomerId(), so after a customer change the requests are made for the new
     * customer.
     */
    public final void loadHomeData() {
        CustomerVO entity = CustomerStore.getCustomer();
        if(entity != null) {
            tvNickName.setText(entity.nickName);
        } else {
            tvNickName.setText("未登陆");
        }

        {
            // The menu request and the card request each send the version stored under its own
            // key. Each callback receives that version and its own index: 0 for menus, 1 for
            // cards.
            long version = MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_MENU");
            HttpRequest request = HttpClient.newRequest(activity);
            String url = String.format("%s/card/getAllMenuListV2?customerId=%s&version=%s",
                    OssConfig.apiBaseUrl,
                    CustomerStore.getCustomerId(),
                    version);
            request.open("GET", url);
            request.parseAs(new CardMenuListResponseType())
                    .enqueue(new MenuLoadCallback(0,version));
        }

        {
            // The card request is built and enqueued separately from the menu request, so each
            // uses its own stored version, URL and response type.
            long version = MMKV.defaultMMKV().decodeLong("KV_REQUEST_VERSION_CARD");
            HttpRequest request = HttpClient.newRequest(activity);
            String url = String.format("%s/card/getAllCardsV2?customerId=%s&version=%s",
                    OssConfig.apiBaseUrl,
                    CustomerStore.getCustomerId(),
                    version);
            request.open("GET", url);
            request.parseAs(new StudyCardListResponseTypeAlt())
                    .enqueue(new MenuLoadCallback(1,version));
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userLayer = findViewById(R.id.userLayer);
        CircleImageView ivHeadImage = findViewById(R.id.ivHeadImage);
        tvNickName = findViewById(R.id.tvNickName);
        updateLayer = findViewById(R.id.llUpdate);
        updateCloseButton = findViewById(R.id.ivUpdateClose);
        gameCardLayer = findViewById(R.id.gameCard);
        studyCenterLayer = findViewById(R.id.clStudyCenter);
        cardChildLayer = findViewById(R.id.cardChild);
        parentChildLayer = findViewById(R.id.parentChild);
        speakAnimaCardLayer = findViewById(R.id.speakAnimaCard);
        settingLayer = findViewById(R.id.settingChild);
        storyCardLayer = findViewById(R.id.storyCard);
        AppUtils.setTouchBlockers(studyCenterLayer,cardChildLayer, gameCardLayer, parentChildLayer,
                speakAnimaCardLayer, settingLayer, storyCardLayer);
        // MainClickListener picks the action from these codes; keep each code paired with its view
        // when tiles are added or moved.
        userLayer.setOnClickListener(new MainClickListener(this, 1));
        studyCenterLayer.setOnClickListener(new MainClickListener(this, 2));
        cardChildLayer.setOnClickListener(new MainClickListener(this, 3));
        parentChildLayer.setOnClickListener(new MainClickListener(this, 4));
        speakAnimaCardLayer.setOnClickListener(new MainClickListener(this, 5));
        storyCardLayer.setOnClickListener(new MainClickListener(this, 6));
        gameCardLayer.setOnClickListener(new MainClickListener(this, 7));
        settingLayer.setOnClickListener(new MainClickListener(this, 8));
        updateLayer.setOnClickListener(new MainClickListener(this, 9));
        updateCloseButton.setOnClickListener(new MainClickListener(this, closeUpdateId));
        loadHomeData();
    }


    /**
     * Runs after onCreate and on every return to this screen, so the board reflects study recorded
     * elsewhere. getDataBoard must return at least three values: total study time, the child's
     * study time and the error card count.
     */
    @Override
    public final void onResume() {
        super.onResume();
        DecimalFormat df = new DecimalFormat("#.#");
        int[] dataBoard = ObjectBoxUtil.getDataBoard();
        //首页大数据板
        int totalStudyTime = dataBoard[0];
        int childStudyTime = dataBoard[1];
        int errorCardCount = dataBoard[2];
        TextView tvTotalStudyTime = findViewById(R.id.tvTotalStudyTime);
        TextView tvTotalPro = findViewById(R.id.tvTotalPro);
        TextView tvTodayChildStudyTime = findViewById(R.id.tvTodayChildStudyTime);
        TextView tvTodayErrorCardCount = findViewById(R.id.tvTodayErrorCardCount);

        // Dividing by 60 twice and formatting with #.# gives at most one decimal: 5400 shows as
        // 1.5/h, 3600 as 1/h and 0 as 0/h.
        tvTotalStudyTime.setText(df.format(totalStudyTime/60f/60f)+"/h");
        tvTodayChildStudyTime.setText(df.format(childStudyTime/60f/60f) + "/h");
        tvTodayErrorCardCount.setText(String.valueOf(errorCardCount));
    }

    /**
     * Any posted CustomerVO triggers a full reload, including both network requests, whatever the
     * message holds.
     */
    @MessageHandler(threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(CustomerVO msg) {
        loadHomeData();
    }

}
