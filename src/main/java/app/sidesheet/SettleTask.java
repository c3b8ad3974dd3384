/*
 * Serves two unrelated roles that share one target and one state field. As an accessibility
 * command, it moves a side sheet to the given state. It does this either directly or through a
 * SettleRunnable that is posted after a pending layout. As a download callback, it fills a menu
 * adapter from the response. When the response carries no data, it falls back to
 * ObjectBoxUtil.getChildMenu, with state used as the lookup key. The kind value chooses which
 * target class onCompleted expects.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import app.file.KotlinIntrinsics;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.dialog.GroupPopup;
import com.evvator.xxbaby.vo.ResponseVO;

import control.SettleRunnable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.story.Level2MenuFragment;

import app.net.DownloadCallback;

/**
 * Which target type is expected depends on the call. perform casts target to SideSheetBehavior.
 * onCompleted casts it to GroupPopup for kind 1 and to Level2MenuFragment for any other kind.
 */
public final class SettleTask implements AccessibilityViewCommand, DownloadCallback {
	
	public final Object target;
	public final int state;
	public final int kind;

  public SettleTask(Object target, int state, int kind) {
		this.kind = kind;
		this.target = target;
		this.state = state;
	}

  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    SideSheetBehavior behavior = (SideSheetBehavior) this.target;
    int targetState = this.state;
    // Requesting DRAGGING or SETTLING throws. For example, DRAGGING produces the message
    // "STATE_DRAGGING should not be set externally."
    if (targetState != SideSheetBehavior.STATE_DRAGGING && targetState != SideSheetBehavior.STATE_SETTLING) {
      if (behavior.viewRef != null && behavior.viewRef.get() != null) {
        View child = behavior.viewRef.get();
        SettleRunnable settleRunnable = new SettleRunnable(behavior, targetState, 1);
        ViewParent viewParent = child.getParent();
        // The settle is deferred only while the parent has a pending layout and the child is
        // attached. In every other case it runs immediately.
        if (viewParent != null && viewParent.isLayoutRequested()) {
          if (ViewCompat.isAttachedToWindow(child)) {
            child.post(settleRunnable);
            return true;
          }
        }
        settleRunnable.run();
      } else {
        // With no child view, the state goes straight to setStateInternal.
        behavior.setStateInternal(targetState);
      }
      // Every accepted state reports the action as handled.
      return true;
    } else {
      throw new IllegalArgumentException(KotlinIntrinsics.concat(new StringBuilder("STATE_"), (targetState == SideSheetBehavior.STATE_DRAGGING ? "DRAGGING" : "SETTLING"), " should not be set externally."));
    }
  }

  @Override
  public final void onCompleted(Exception exception, Object obj) {
    switch (kind) {
      default:
        Level2MenuFragment level2MenuFragment = (Level2MenuFragment) target;
        ResponseVO responseVO = (ResponseVO) obj;
        List<CardMenuEntity> cardMenuEntityList;
        // With data, the response list is copied into a new list, so the appended entry does not
        // touch the response. Without data, the list returned by getChildMenu is used. Both paths
        // end with a trailing empty CardMenuEntity.
        if (responseVO != null && responseVO.getData() != null) {
          cardMenuEntityList = new ArrayList<>();
          if (responseVO.getData() != null) {
            cardMenuEntityList.addAll((List<CardMenuEntity>) responseVO.getData());
          }
          cardMenuEntityList.add(new CardMenuEntity());
        } else {
          cardMenuEntityList = ObjectBoxUtil.getChildMenu(this.state);
          cardMenuEntityList.add(new CardMenuEntity());
        }
        level2MenuFragment.adapter.setList(cardMenuEntityList);
        break;
      case 1:
        GroupPopup groupPopup = (GroupPopup) target;
        ResponseVO responseVO1 = (ResponseVO) obj;
        // Unlike the default kind, kind 1 uses the list as given and appends no trailing empty
        // entry.
        groupPopup.menuAdapter.setList((responseVO1 == null || responseVO1.getData() == null) ? ObjectBoxUtil.getChildMenu(this.state) : (List<CardMenuEntity>) responseVO1.getData());
        break;
    }
  }
}
