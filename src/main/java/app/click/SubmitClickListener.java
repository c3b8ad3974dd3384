/*
 * Handles the add-card submit. It reads the picture path, texts and category stored on
 * AddCardActivity, and blanks the three TextViews passed in after a send. Apart from the
 * no-network case, each click ends in exactly one toast.
 */
package app.click;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.ui.act.AddCardActivity;

import app.study.CustomerStore;
import app.study.OssService;
import toast.ToastUtil;
import w3.AppUtils;

/**
 * Add-card submit. Checks run in order (network, login, picture, Chinese, English, category) and
 * the first failure is shown; otherwise the picture is uploaded, the card sent, the form cleared.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final AddCardActivity activity;
    public final TextView cnText;
    public final TextView enText;
    public final TextView categoryText;

    public SubmitClickListener(AddCardActivity activity, TextView cnText, TextView enText, TextView categoryText) {
        this.activity = activity;
        this.cnText = cnText;
        this.enText = enText;
        this.categoryText = categoryText;
    }

    @Override
    public void onClick(View view) {
        String str;
        // Without a network connection the dedicated no-network toast is shown and none of the
        // form checks run.
        if (!AppUtils.isNetworkConnected(activity.activity)) {
            ToastUtil.showNoNetwork(activity.activity);
            return;
        }
        // A customer id of 0 means nobody is logged in. TextUtils.isEmpty counts both null and ""
        // as missing for the path and the texts.
        if (CustomerStore.getCustomerId() == 0L) {
            str = "您还没登陆哦";
        } else if (TextUtils.isEmpty(activity.imagePath)) {
            str = "您还未选择图片";
        } else if (TextUtils.isEmpty(activity.cardTitle)) {
            str = "您还填写卡片中文描述";
        } else if (TextUtils.isEmpty(activity.cardNote)) {
            str = "您还填写卡片英文描述";
        } else if (activity.cardMenu == null) {
            str = "您还没选择卡片分类";
        } else {
            // The category is set on the shared OssService instance before the upload, and the URL
            // returned by uploadFile is what the card is sent with.
            OssService.getInstance().uploadCategory = 1;
            String url = OssService.getInstance().uploadFile(activity.imagePath);
            AddCardActivity.addCard(activity, activity.cardMenu.menuId, url, activity.cardTitle, activity.cardNote);
            // The stored fields and the visible texts are cleared together, so the next submit's
            // checks start from an empty form.
            activity.cardImage.setImageBitmap(null);
            activity.imagePath = null;
            activity.cardTitle = null;
            activity.cardNote = null;
            activity.cardMenu = null;
            cnText.setText("");
            enText.setText("");
            categoryText.setText("");
            str = "添加成功";
        }
        ToastUtil.show(str);
    }
}
