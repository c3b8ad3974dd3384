/*
 * Serves the question-study screen in two roles. As the load callback, it fills the card pager
 * from the server reply, or from the local database when the reply has no data. As the seek bar's
 * page listener, it moves the pager.
 */
package app.listener;

import android.util.Log;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.ui.act.ChildAskStudyDetailActivity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

import app.net.DownloadCallback;
import pager.PageChangeListener;

public final class ChildAskStudyCallback implements PageChangeListener, DownloadCallback {
    public final ChildAskStudyDetailActivity activity;

    public ChildAskStudyCallback(ChildAskStudyDetailActivity childAskStudyDetailActivity) {
        this.activity = childAskStudyDetailActivity;
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        // The exception is not consulted. Any reply without data, including a null one, falls back
        // to the locally stored cards for currentMenuId.
        ResponseVO responseVO = (ResponseVO) obj;
        ChildAskStudyDetailActivity childAskStudyDetailActivity = this.activity;
        if (responseVO == null || responseVO.getData() == null) {
            childAskStudyDetailActivity.adapter.setList(ObjectBoxUtil.getCards(childAskStudyDetailActivity.currentMenuId));
        } else {
            childAskStudyDetailActivity.adapter.setList((List) responseVO.getData());
        }
        // The 1-based seek bar spans the cards, as on the study screen.
        childAskStudyDetailActivity.seekBar.setMaxProgress(childAskStudyDetailActivity.adapter.getItemCount());
        Log.d("ChildStudyDetailActivity", "onCompleted: ");
    }

    @Override
    public final void onPageSelected(int i2) {
        // The seek bar counts from 1, the pager from 0.
        this.activity.studyPager.setCurrentItem(i2 - 1);
    }
}
