/*
 * Handles the main screen's clicks in one listener class, with the mode fixed at construction
 * picking the action. The actions are closing the update banner, asking for login from the avatar,
 * opening one of the history, study, parent, animal, story, game or setting screens, or building
 * the update dialog. Every branch except mode 4 also reports a named click event through
 * AppUtils.reportClickEvent.
 */
package app.listener;

import android.content.Context;
import android.view.View;

import com.evvator.xxbaby.R;
import com.evvator.xxbaby.ui.act.AnimalSpeakActivity;
import com.evvator.xxbaby.ui.act.ChildGameMenuActivity;
import com.evvator.xxbaby.ui.act.ChildStudyMenuActivity;
import com.evvator.xxbaby.ui.act.HistogramActivity;
import com.evvator.xxbaby.ui.act.MainActivity;
import com.evvator.xxbaby.ui.act.ParentStudyMenuActivity;
import com.evvator.xxbaby.ui.act.SettingActivity;
import com.evvator.xxbaby.ui.act.StoryActivity;

import app.click.BackClickListener;
import app.dialog.LoginDialogFragment;
import app.dialog.PromptDialog;
import app.study.ActionClickListener;
import app.study.CustomerStore;
import app.study.OssConfig;
import w3.AppUtils;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Values 0 to 8 map to fixed actions; any value outside that range falls through to the
     * update-dialog branch.
     */
    public final int mode;
    public final MainActivity activity;


    public MainClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // 首页更新关闭
                activity.updateLayer.setVisibility(View.GONE);
                AppUtils.reportClickEvent("updateClose", "首页更新关闭按钮点击", null, null);
                break;
            case 1:
                // 首页用户头像
                if (!CustomerStore.isLoggedIn()) {
                    new LoginDialogFragment().show(activity.getSupportFragmentManager(), "");
                }
                AppUtils.reportClickEvent("userHead", "首页用户头像点击", null, null);
                break;
            case 2:
                // 首页学习历史卡点击
                activity.openActivity(HistogramActivity.class);
                AppUtils.reportClickEvent("histogramCard", "首页学习历史卡点击", null, null);
                break;
            case 3:
                // 首页学习图谱点击
                activity.openActivity(ChildStudyMenuActivity.class);
                AppUtils.reportClickEvent("cardChild", "首页学习图谱点击", null, null);
                break;
            case 4:
                // 家长学习
                activity.openActivity(ParentStudyMenuActivity.class);
                break;
            case 5:
                // 首页动物认知点击
                activity.openActivity(AnimalSpeakActivity.class);
                AppUtils.reportClickEvent("speakAnimaCard", "首页动物认知点击", null, null);
                break;
            case 6:
                // 首页儿童故事点击
                activity.openActivity(StoryActivity.class);
                AppUtils.reportClickEvent("storyCard", "首页儿童故事点击", null, null);
                break;
            case 7:
                // 首页游戏点击
                activity.openActivity(ChildGameMenuActivity.class);
                AppUtils.reportClickEvent("gameCard", "首页游戏点击", null, null);
                break;
            case 8:
                // 首页设置点击
                activity.openActivity(SettingActivity.class);
                AppUtils.reportClickEvent("settingChild", "首页设置点击", null, null);
                break;
            default:
                // 首页更新
                BaseActivity baseActivity = activity.activity;
                // A new dialog is built on each click from the app_update_dialog layout. Its
                // update button gets an ActionClickListener in mode 2 with a path on
                // OssConfig.server, and its close button gets a BackClickListener in mode 5.
                PromptDialog updateDialog = new PromptDialog((Context) baseActivity, 0);
                updateDialog.setContentView(R.layout.app_update_dialog);
                updateDialog.findViewById(R.id.tv_update)
                        .setOnClickListener(new ActionClickListener(updateDialog, baseActivity, OssConfig.server + "/download/app-release.txt", 2));
                updateDialog.findViewById(R.id.iv_close)
                        .setOnClickListener(new BackClickListener(updateDialog, 5));
                // Shown only after both button listeners are attached.
                updateDialog.show();
                AppUtils.reportClickEvent("update", "首页更新按钮点击", null, null);

        }
    }
}
