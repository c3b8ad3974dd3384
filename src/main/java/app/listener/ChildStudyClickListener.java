/*
 * Handles the study screen's controls: type 0 switches between study and quiz mode, type 1 pages
 * back, type 2 opens the group popup for the current menu family, and any other type pages
 * forward. Paging past either end shows a toast instead.
 */
package app.listener;

import android.view.View;

import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.dialog.GroupPopup;
import com.evvator.xxbaby.ui.act.ChildStudyDetailActivity;

import app.callback.IndexCallback;
import w3.AppUtils;
import app.study.StudyDetailAdapter;
import toast.ToastUtil;

public final class ChildStudyClickListener implements View.OnClickListener {
    public final int type;
    public final ChildStudyDetailActivity activity;

    public ChildStudyClickListener(ChildStudyDetailActivity childStudyDetailActivity, int type) {
        this.type = type;
        this.activity = childStudyDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ChildStudyDetailActivity childStudyDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                // startPosition also serves as the mode flag and flips between 0 and 1. The label
                // then names the new mode: "考察模式" (quiz mode) for 1, "学习模式" (study mode) for 0.
                if (childStudyDetailActivity.startPosition == 0) {
                    childStudyDetailActivity.startPosition = 1;
                    childStudyDetailActivity.modeView.setText("考察模式");
                } else {
                    childStudyDetailActivity.startPosition = 0;
                    childStudyDetailActivity.modeView.setText("学习模式");
                }
                StudyDetailAdapter studyDetailAdapter = childStudyDetailActivity.adapter;
                // The new value is copied into the adapter and every item is rebound, so pages
                // already on screen show the switched mode.
                studyDetailAdapter.mode = childStudyDetailActivity.startPosition;
                studyDetailAdapter.notifyDataSetChanged();
                return;
            case 1:
                int currentItem = childStudyDetailActivity.studyPager.getCurrentItem();
                // On page 0 nothing moves and the first-page toast shows.
                if (currentItem != 0) {
                    childStudyDetailActivity.studyPager.setCurrentItem(currentItem - 1);
                    return;
                } else {
                    ToastUtil.show("已经在第一页啦");
                    return;
                }
            case 2:
                CardMenuEntity cardMenuEntity = childStudyDetailActivity.menu;
                int i3 = cardMenuEntity.menuId;
                int i4 = cardMenuEntity.parentId;
                // Uses the same rule as the question-study screen: parentId when it is non-zero,
                // otherwise menuId. Callback code 8 routes the chosen group back to this listener.
                new GroupPopup(childStudyDetailActivity.activity, i4 != 0 ? i4 : i3, new IndexCallback(this, 8)).setOffsetX(-AppUtils.dpToPxInt(16)).setOffsetY(AppUtils.dpToPxInt(18)).showPopupWindow(view);
                return;
            default:
                int currentItem2 = childStudyDetailActivity.studyPager.getCurrentItem();
                int itemCount = childStudyDetailActivity.adapter.getItemCount();
                // With 5 cards on page 4, 5 < 5 fails, so the pager stays put and the last-page
                // toast shows.
                if (currentItem2 + 1 < itemCount) {
                    childStudyDetailActivity.studyPager.setCurrentItem(currentItem2 + 1);
                    return;
                } else {
                    ToastUtil.show("已经是最后一页啦");
                    return;
                }
        }
    }
}
