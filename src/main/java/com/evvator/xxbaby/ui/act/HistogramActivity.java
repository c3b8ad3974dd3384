/*
 * Shows the stored customer's nickname (or 未登陆 when none is stored), an activity-heat total, a
 * sideways strip of error cards from getErrorCards(8), and two seven-day bar charts that set this
 * week against the week before: study values on histogramView and error counts on histogramView2.
 * onCreate binds the views, fills the card strip, builds both charts with the same weekday
 * grouping and colors, and then calls loadUserInfo. onReceiveMsg calls loadUserInfo again whenever
 * a CustomerVO message is posted, so the header follows customer changes.
 */
package com.evvator.xxbaby.ui.act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.MenuItemProvider;
import app.listener.BaseActivity;
import app.study.CustomerStore;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.ui.widget.CircleImageView;
import com.evvator.xxbaby.ui.widget.MultiGroupHistogramView;
import com.evvator.xxbaby.vo.CustomerVO;
import com.evvator.xxbaby.vo.MultiGroupHistogramChildData;
import com.evvator.xxbaby.vo.MultiGroupHistogramGroupData;

import java.util.ArrayList;
import java.util.List;

import net.jalvovia.ResponseParser;

import org.greenrobot.eventbus.ThreadMode;

import bus.MessageHandler;

import app.click.BackClickListener;

public class HistogramActivity extends BaseActivity {

    public MultiGroupHistogramView histogramView;
    public MultiGroupHistogramView histogramView2;
    public TextView tvNickName;
    public TextView btnStudy;
    public TextView tvActivityHot;

    public MenuItemProvider cardErrorAdapter;

    /**
     * Rebuilds the header from stored state, so it can run any number of times. A null customer
     * shows 未登陆 instead of failing. The int heat total is passed through %s, so a value such as 42
     * appears as 42 after the colon.
     */
    public final void loadUserInfo() {
        CustomerVO entity = CustomerStore.getCustomer();
        if(entity != null) {
            tvNickName.setText(entity.nickName);
        } else {
            tvNickName.setText("未登陆");
        }
        int sum = ObjectBoxUtil.getUserActivityHot();
        String text = String.format("历史活跃热度(每日结算)：%s", sum);
        tvActivityHot.setText(text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_histogram);
        histogramView = findViewById(R.id.histogramView);
        histogramView2 = findViewById(R.id.histogramView2);
        CircleImageView ivHeadImage = findViewById(R.id.ivHeadImage);
        tvNickName = findViewById(R.id.tvNickName);
        btnStudy = findViewById(R.id.btnStudy);
        tvActivityHot = findViewById(R.id.tvActivityHot);

        RecyclerView rvErrorList = findViewById(R.id.rvErrorList);
        // Horizontal and not reversed, so the error cards scroll sideways in list order.
        rvErrorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cardErrorAdapter = new MenuItemProvider(HistogramActivity.this, R.layout.item_error_card, 8);
        rvErrorList.setAdapter(cardErrorAdapter);
        // The card list is set only here; nothing in this class reloads it, so new error cards
        // appear only when the activity is created again.
        List<StudyCardEntity> cardList = ObjectBoxUtil.getErrorCards(8);
        cardErrorAdapter.setList(cardList);
        cardErrorAdapter.itemClickListener = new ResponseParser(this, 21);

        btnStudy.setOnClickListener(new BackClickListener(this,14));
        loadUserInfo();

        // Each iteration reads index i of both arrays, so both must hold at least seven entries.
        // The first child of each group comes from the current week and the second from the
        // previous week.
        int[] nums = ObjectBoxUtil.getWeekStudyTimes();
        int[] nums2 = ObjectBoxUtil.getBeforeWeekStudyTimes();
        ArrayList<MultiGroupHistogramGroupData> groupDataList = new ArrayList<>();
        for(int i=0; i<7; i++) {
            ArrayList<MultiGroupHistogramChildData> childDataList = new ArrayList<>();
            MultiGroupHistogramGroupData groupData = new MultiGroupHistogramGroupData();
            // Indices 0 to 4 get a digit label (i = 0 gives 星期1, i = 4 gives 星期5), while 5 and 6
            // get the written names 星期六 and 星期日.
            if(i == 5){
                groupData.setGroupName("星期六");
            } else if(i==6) {
                groupData.setGroupName("星期日");
            } else  {
                groupData.setGroupName("星期"+String.valueOf(i+1));
            }

            MultiGroupHistogramChildData studyData = new MultiGroupHistogramChildData();
            studyData.setSuffix("");
            // Float division by 60 keeps fractions: a stored 90 becomes 1.5, and 0 stays 0.
            float studyHour = nums[i]/60f;
            studyData.setValue(studyHour);
            childDataList.add(studyData);

            MultiGroupHistogramChildData studyData2 = new MultiGroupHistogramChildData();
            studyData2.setSuffix("");
            float studyHour2 = nums2[i]/60f;
            studyData2.setValue(studyHour2);
            childDataList.add(studyData2);
            groupData.setChildDataList(childDataList);
            groupDataList.add(groupData);
        }
        histogramView.setDataList(groupDataList);

        // Each array holds two colors, the same count as the child values added to each group; the
        // second chart reuses the same four colors.
        int[] groupColors = new int[]{
                getResources().getColor(R.color.color_orange),
                getResources().getColor(R.color.colorPrimary)
        };
        int[] backGroundColors = new int[]{
                getResources().getColor(R.color.color_supper_tip_normal),
                getResources().getColor(R.color.bg_supper_selected)
        };
        histogramView.setHistogramColor(groupColors, backGroundColors);

        //1.设置数据列表
        nums = ObjectBoxUtil.getWeekStudyErrorCount();
        nums2 = ObjectBoxUtil.getBeforeWeekStudyErrorCount();
        groupDataList = new ArrayList<>();
        // Unlike the first chart, error counts are used as they are and every read is
        // length-guarded, so a short array gives 0 for the missing days; for example, a five-entry
        // array leaves 星期六 and 星期日 at 0.
        for(int i=0; i<7; i++) {
            ArrayList<MultiGroupHistogramChildData> childDataList = new ArrayList<>();
            MultiGroupHistogramGroupData groupData = new MultiGroupHistogramGroupData();
            if(i == 5){
                groupData.setGroupName("星期六");
            } else if(i==6) {
                groupData.setGroupName("星期日");
            } else  {
                groupData.setGroupName("星期"+String.valueOf(i+1));
            }

            MultiGroupHistogramChildData studyData = new MultiGroupHistogramChildData();
            studyData.setSuffix("");
            if(nums.length > i) {
                float studyHour = nums[i];
                studyData.setValue(studyHour);
            } else {
                studyData.setValue(0);
            }
            childDataList.add(studyData);

            MultiGroupHistogramChildData studyData2 = new MultiGroupHistogramChildData();
            studyData2.setSuffix("");
            if(nums2.length > i) {
                float studyHour2 = nums2[i];
                studyData2.setValue(studyHour2);
            } else {
                studyData2.setValue(0);
            }
            childDataList.add(studyData2);
            groupData.setChildDataList(childDataList);
            groupDataList.add(groupData);
        }
        histogramView2.setDataList(groupDataList);

        //2.设置颜色
        int[] groupColors2 = new int[]{
                getResources().getColor(R.color.color_orange),
                getResources().getColor(R.color.colorPrimary)
        };
        int[] backGroundColors2 = new int[]{
                getResources().getColor(R.color.color_supper_tip_normal),
                getResources().getColor(R.color.bg_supper_selected)
        };
        histogramView2.setHistogramColor(groupColors2, backGroundColors2);
    }

    /**
     * Uses POSTING mode, so loadUserInfo runs on the posting thread. Because it sets TextView
     * text, posters must be on the main thread. The message content is ignored; the header is
     * re-read from CustomerStore and ObjectBoxUtil.
     */
    @MessageHandler(threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(CustomerVO  msg) {
        loadUserInfo();
    }

}
