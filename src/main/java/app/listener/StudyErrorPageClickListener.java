/*
 * Moves the error-detail screen's study pager back one page (mode 0) or forward one page (any
 * other mode). At either end it shows a toast instead.
 */
package app.listener;

import android.view.View;

import com.evvator.xxbaby.ui.act.StudyErrorDetailActivity;

import toast.ToastUtil;

public final class StudyErrorPageClickListener implements View.OnClickListener {

    public final int mode;
    public final StudyErrorDetailActivity activity;


    public StudyErrorPageClickListener(StudyErrorDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
            //上一页
              {
                int currentItem = activity.studyPager.getCurrentItem();
                // Index 0 has no previous page, so the pager stays put.
                if (currentItem != 0) {
                    activity.studyPager.setCurrentItem(currentItem - 1);
                } else {
                    ToastUtil.show("已经在第一页啦");
                }
                break;
              }
            default:
            //下一页
            {
                int currentItem = activity.studyPager.getCurrentItem();
                int pages = activity.adapter.getItemCount();
                // With 5 pages the last index is 4; from there 4 + 1 < 5 fails and the toast
                // shows. An empty adapter also shows the toast, since 1 < 0 is false.
                if (currentItem + 1 < pages) {
                    activity.studyPager.setCurrentItem(currentItem + 1);
                } else {
                    ToastUtil.show("已经是最后一页啦");
                }
                break;
            }
        }
    }
}
