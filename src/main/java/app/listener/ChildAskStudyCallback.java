package app.listener;

import android.util.Log;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.ui.act.ChildAskStudyDetailActivity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

import async.DownloadCallback;
import pager.PageChangeListener;

public final class ChildAskStudyCallback implements PageChangeListener, DownloadCallback {
    public final ChildAskStudyDetailActivity activity;

    public ChildAskStudyCallback(ChildAskStudyDetailActivity childAskStudyDetailActivity) {
        this.activity = childAskStudyDetailActivity;
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        ResponseVO responseVO = (ResponseVO) obj;
        ChildAskStudyDetailActivity childAskStudyDetailActivity = this.activity;
        // When there is no response or no data, the screen falls back to locally stored cards for
        // currentMenuId.
        if (responseVO == null || responseVO.getData() == null) {
            childAskStudyDetailActivity.adapter.setCards(ObjectBoxUtil.getCards(childAskStudyDetailActivity.currentMenuId));
        } else {
            // An empty data list makes get(0) throw before setCards runs.
            Integer menuId = ((StudyCardEntity) ((List) responseVO.getData()).get(0)).menuId;
            childAskStudyDetailActivity.adapter.setCards((List) responseVO.getData());
        }
        Log.d("ChildStudyDetailActivity", "onCompleted: ");
    }

    @Override
    public final void onPageSelected(int i2) {
        // Moves the pager to the page that was just selected.
        this.activity.studyPager.setCurrentItem(i2);
    }
}
