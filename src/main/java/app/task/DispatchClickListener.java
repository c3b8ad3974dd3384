/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores an integer kind and two untyped objects, and onClick switches on kind, casting first and
 * second to whatever that branch expects. Nothing checks the payload types when the listener is
 * built. A caller must pair each kind with objects of the right classes, or the click throws
 * ClassCastException. Any kind without its own case, including values above 12 and negative
 * values, is handled as a popup item. Kind 8 chains to DispatchRunnable kind 19 and kind 12 to
 * DispatchRunnable kind 20.
 */
package app.task;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.ui.act.MatchGameActivity;
import com.evvator.xxbaby.ui.act.ParentStudyMenuActivity;
import com.evvator.xxbaby.ui.act.UserInfoExportActivity;
import com.evvator.xxbaby.vo.CustomerVO;
import com.evvator.xxbaby.vo.MenuItem;
import com.evvator.xxbaby.vo.StoryTextVO;

import app.action.ClickAction;
import w3.AppUtils;
import app.dialog.InputDialog;
import app.dialog.MenuItemProvider;
import app.dialog.PromptDialog;
import bus.EventBus;
import androidx.appcompat.view.menu.ActionMenuItem;
import net.jalvovia.ResponseParser;
import app.story.AudioPlayFragment;
import app.study.CustomerStore;
import app.study.DateFormatUtil;
import app.study.SlidePanel;
import app.study.SoundPlayer;
import toast.ToastUtil;
import app.util2.ApkUtils;

import razerdp.widget.QuickPopup;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and is fixed for the listener's lifetime.
     */
    public final int kind;
    /**
     * The host object for the chosen kind, such as a dialog, activity, controller or popup. Kinds
     * 0, 3, 6, 7 and 12 never read it.
     */
    public final Object first;
    /**
     * The payload for the chosen kind; the default branch expects an android.util.Pair.
     */
    public final Object second;

    public DispatchClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Runs the stored action and ignores the clicked view.
            case 0:
                ((ClickAction) second).perform();
                return;
            // Forwards the home item to the window callback only once menuPrepared is true; a
            // click before that is dropped silently.
            case 1:
                ToolbarController controller = (ToolbarController) first;
                Window.Callback callback = controller.windowCallback;
                if (callback != null && controller.menuPrepared) {
                    // The item comes from the one-argument constructor, so the callback receives
                    // an item with id android.R.id.home and feature id 0.
                    callback.onMenuItemSelected(0, (ActionMenuItem) second);
                    return;
                }
                return;
            // Copies the string in second to the clipboard under the label "qNumber", shows a
            // toast, then closes the dialog.
            case 2:
                PromptDialog promptDialog = (PromptDialog) first;
                ClipboardManager clipboard = promptDialog.getContext().getSystemService(ClipboardManager.class);
                ClipData clip = ClipData.newPlainText("qNumber", (String) second);
                clipboard.setPrimaryClip(clip);
                ToastUtil.show("复制成功");
                promptDialog.dismiss();
                return;
            case 3:
                // Creates the shared parser lazily on first use; later clicks reuse the same
                // instance.
                if (ResponseParser.instance == null) {
                    ResponseParser.instance = new ResponseParser(25);
                }
                ResponseParser.instance.speakChinese(((StoryTextVO) second).txt);
                return;
            // Dismisses the dialog before finishing, so it is not left attached to a finishing
            // activity. It then wipes every key in the default MMKV store and finishes this
            // activity and the ones below it in the task that share its affinity.
            case 4:
                ((PromptDialog) first).dismiss();
                MMKV.defaultMMKV().clearAll();
                ((Activity)second).finishAffinity();
                return;
            case 5:
                InputDialog inputDialog = (InputDialog) first;
                // Null or empty input only shows a toast and leaves the dialog open, so the user
                // can correct it.
                if (TextUtils.isEmpty((String)inputDialog.content)) {
                    ToastUtil.show("输入内容不能为空哦～");
                    return;
                }
                // The text travels in Message.obj, and the callback is called directly rather than
                // through a Handler. It therefore runs before the dialog is dismissed.
                Message message = Message.obtain();
                message.obj = (String)inputDialog.content;
                Handler.Callback messageCallback = (Handler.Callback) second;
                messageCallback.handleMessage(message);
                inputDialog.dismiss();
                return;
            case 6:
                AppCompatEditText editText = (AppCompatEditText)second;
                // Logs out only when the field holds exactly 4 characters; "1234" proceeds, while
                // "123" or "12345" does nothing. On success it blanks the stored CUSTOMER entry,
                // then posts "LOGOUT" and an empty CustomerVO, in that order, to the event bus.
                if (editText.getText() == null) return;
                if (editText.length() == 4) {
                    ToastUtil.show("注销成功");
                    MMKV.defaultMMKV().encode("CUSTOMER", "");
                    EventBus.getInstance().post("LOGOUT");
                    EventBus.getInstance().post(new CustomerVO());
                    return;
                }
                return;
            // Restores the image to full opacity.
            case 7:
                ((ImageView)second).setAlpha(1.0F);
                return;
            case 8:
                // The tag of second must parse as an integer, or Integer.parseInt throws
                // NumberFormatException. The tagged view can differ from the clicked view.
                Object tag = ((View)second).getTag();
                if(tag == null) return;
                // On a match the clicked view shrinks and becomes INVISIBLE, which keeps its
                // layout space so neighbours do not shift. After 200 ms DispatchRunnable kind 19
                // runs with this listener.
                if(Integer.parseInt(String.valueOf(tag)) == ((MatchGameActivity)first).currentNumber){
                    ApkUtils.shrinkOut(view);
                    view.setVisibility(View.INVISIBLE);
                    view.postDelayed(new DispatchRunnable(this, 19), 200);
                } else{
                    // A wrong pick pulses the view from 90% to 100% scale around its centre over
                    // 120 ms and plays sound 2.
                    Animation animation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    animation.setDuration(120);
                    view.startAnimation(animation);
                    SoundPlayer.getInstance().playSound(2);
                }
                return;
            case 9:
                MenuItem menuItem = (MenuItem) second;
                // Reports the menu id as a string before navigating.
                AppUtils.reportClickEvent("click_parent_study_menu_id", menuItem.menuId + "", null, null);
                MenuItemProvider menuItemProvider = (MenuItemProvider) first;
                ParentStudyMenuActivity activity = (ParentStudyMenuActivity) menuItemProvider.host;
                // Ids 1 to 9 map to asset pages index01 to index09, and 101 to 104 map to web
                // articles. Any other id keeps this default, the index01 page.
                String url = "file:///android_asset/protocol/index01.html";
                switch (menuItem.menuId) {
                    case 1:
                        url = "file:///android_asset/protocol/index01.html";
                        break;
                    case 2:
                        url = "file:///android_asset/protocol/index02.html";
                        break;
                    case 3:
                        url = "file:///android_asset/protocol/index03.html";
                        break;
                    case 4:
                        url = "file:///android_asset/protocol/index04.html";
                        break;
                    case 5:
                        url = "file:///android_asset/protocol/index05.html";
                        break;
                    case 6:
                        url = "file:///android_asset/protocol/index06.html";
                        break;
                    case 7:
                        url = "file:///android_asset/protocol/index07.html";
                        break;
                    case 8:
                        url = "file:///android_asset/protocol/index08.html";
                        break;
                    case 9:
                        url = "file:///android_asset/protocol/index09.html";
                        break;
                    case 101:
                        url = "https://mp.weixin.qq.com/s?__biz=Mzg3NDYxNzYxOQ==&mid=2247483667&idx=1&sn=348102355c4fd22892c261febeffd20a";
                        break;
                    case 102:
                        url = "https://mp.weixin.qq.com/s?__biz=Mzg3NDYxNzYxOQ==&mid=2247483688&idx=1&sn=ccfea1699353edeeed5948ac1feb997a";
                        break;
                    case 103:
                        url = "https://mp.weixin.qq.com/s?__biz=Mzg3NDYxNzYxOQ==&mid=2247483866&idx=1&sn=cef1c08dd07175a20c86bb1343ab62ec";
                        break;
                    case 104:
                        url = "https://mp.weixin.qq.com/s?__biz=Mzg3NDYxNzYxOQ==&mid=2247483879&idx=1&sn=b5a01a0010010a0bd9ac9e692abf7c0e&chksm=cecf4f9bf9b8c68db53fe6668403ce9b204cc82b254e9ae748ce43b1deb01d32e5e6e1f9387a&token=1020794793&lang=zh_CN#rd";
                        break;
                }
                activity.openBrowser(url);
                return;
            case 10:
                // Export requires a logged-in customer; without one it only shows a toast.
                CustomerVO customer = CustomerStore.getCustomer();
                if (customer == null) {
                    ToastUtil.show("无法导出因为您未登陆");
                    return;
                }
                // Each value is left-aligned and padded to 12 characters, and lines are separated
                // by CRLF. A nickname "Ann" becomes "Ann" plus 9 spaces. Second supplies the
                // version string.
                String content = String.format("昵称：%-12s\r\n注册日期：%-12s\r\n手机号：%-12s\r\n版本号：%-12s", customer.nickName, DateFormatUtil.format(customer.createTime), customer.phone, (String) second);
                // Shares plain text through a system chooser, so the user picks the receiving app.
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.putExtra("android.intent.extra.TEXT", content);
                sendIntent.setType("text/plain");
                UserInfoExportActivity exportActivity = (UserInfoExportActivity) first;
                exportActivity.startActivity(Intent.createChooser(sendIntent, "个人信息导出"));
                return;
            case 11:
                AudioPlayFragment audioPlayFragment = (AudioPlayFragment) first;
                TextView textView = (TextView) second;
                // Toggles playMode between 0 and 1; any value other than 0 becomes 0. The label is
                // set to match the new mode.
                if (audioPlayFragment.playMode == 0) {
                    audioPlayFragment.playMode = 1;
                    textView.setText("随机播放");
                } else {
                    audioPlayFragment.playMode = 0;
                    textView.setText("顺序播放");
                }
                return;
            case 12:
                // Debounce: drop pending posts and only run the latest click after 300 ms.
                SlidePanel slidePanel = (SlidePanel) second;
                // removeCallbacksAndMessages(null) clears everything pending on the panel's
                // handler, not only earlier posts from this listener.
                Handler handler = slidePanel.handler;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new DispatchRunnable(slidePanel, 20), 300L);
                return;
            default:
                // Second is a Pair whose first element is an optional inner listener. That
                // listener gets the same view, and the popup is dismissed whether or not it
                // exists.
                Object obj = ((Pair)second).first;
                if (obj != null) {
                    ((View.OnClickListener)obj).onClick(view);
                }
                ((QuickPopup)first).dismiss();
        }
    }

    /**
     * Builds a kind 1 listener whose item has id android.R.id.home and the controller's title. The
     * controller's toolbar must be non-null, since its context is read here.
     */
    public DispatchClickListener(ToolbarController controller) {
        this.kind = 1;
        this.first = controller;
        this.second = new ActionMenuItem(controller.toolbar.getContext(), 0, android.R.id.home, 0, 0, controller.title);
    }
}
