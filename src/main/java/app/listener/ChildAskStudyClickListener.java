/*
 * Handles navigation on the question-study screen: type 0 steps back a page, type 1 opens the
 * group popup for the current menu family, and any other type steps forward. Stepping past either
 * end shows a toast instead.
 */
package app.listener;

import android.view.View;

import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.dialog.GroupPopup;
import com.evvator.xxbaby.ui.act.ChildAskStudyDetailActivity;

import app.callback.IndexCallback;
import w3.AppUtils;
import toast.ToastUtil;

public final class ChildAskStudyClickListener implements View.OnClickListener {
    public final int type;
    public final ChildAskStudyDetailActivity activity;

    public ChildAskStudyClickListener(ChildAskStudyDetailActivity childAskStudyDetailActivity, int type) {
        this.type = type;
        this.activity = childAskStudyDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ChildAskStudyDetailActivity childAskStudyDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                int currentItem = childAskStudyDetailActivity.studyPager.getCurrentItem();
                // On page 0 the pager is left alone and a toast says this is already the first
                // page.
                if (currentItem != 0) {
                    childAskStudyDetailActivity.studyPager.setCurrentItem(currentItem - 1);
                    return;
                } else {
                    ToastUtil.show("已经在第一页啦");
                    return;
                }
            case 1:
                CardMenuEntity cardMenuEntity = childAskStudyDetailActivity.menu;
                int i3 = cardMenuEntity.menuId;
                int i4 = cardMenuEntity.parentId;
                // The popup is keyed by the top menu: parentId when it is non-zero, otherwise the
                // menu's own id. So menuId 12 with parentId 3 opens group 3, and a top-level menu
                // 12 opens group 12. It is offset by -16 dp horizontally and 18 dp vertically from
                // the tapped view, and callback code 6 routes the pick back here.
                new GroupPopup(childAskStudyDetailActivity.activity, i4 != 0 ? i4 : i3, new IndexCallback(this, 6)).setOffsetX(-AppUtils.dpToPxInt(16)).setOffsetY(AppUtils.dpToPxInt(18)).showPopupWindow(view);
                return;
            default:
                int currentItem2 = childAskStudyDetailActivity.studyPager.getCurrentItem();
                int itemCount = childAskStudyDetailActivity.adapter.getItemCount();
                // Moves forward only while a next page exists. With 5 cards on page 4, 5 < 5
                // fails, so the last-page toast shows.
                if (currentItem2 + 1 < itemCount) {
                    childAskStudyDetailActivity.studyPager.setCurrentItem(currentItem2 + 1);
                    return;
                } else {
                    ToastUtil.show("已经是最后一页啦");
                    return;
                }
        }
    }
}
