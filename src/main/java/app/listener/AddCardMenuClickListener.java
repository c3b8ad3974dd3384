/*
 * Drives the add-custom-card screen. Type 0 opens the Chinese description input, and any other
 * type submits the card. A submission checks network, login, image, title and category in that
 * order, and the first missing one is shown in a toast. When all pass, it uploads the image,
 * stores the card locally, sends it to the server for a logged-in user, clears the form and
 * reports success.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.act.AddCardMenuActivity;
import com.evvator.xxbaby.vo.CustomerVO;

import java.util.HashMap;

import app.callback.IndexCallback;
import w3.AppUtils;
import app.dialog.InputDialog;
import http.HttpClient;
import http.HttpRequest;
import app.study.CustomerStore;
import app.study.OssConfig;
import app.study.OssService;
import toast.ToastUtil;
import app.util.ResultCallback;

public final class AddCardMenuClickListener implements View.OnClickListener {
    public final int type;
    public final AddCardMenuActivity activity;
    public final TextView textView;

    public AddCardMenuClickListener(AddCardMenuActivity addCardMenuActivity, TextView textView, int type) {
        this.type = type;
        this.activity = addCardMenuActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        String str;
        AddCardMenuActivity addCardMenuActivity = this.activity;
        switch (this.type) {
            case 0:
                new InputDialog(addCardMenuActivity.activity, "请您输入卡片中文描述", new IndexCallback(this, 4)).show();
                return;
            default:
                // With no connection nothing is checked or saved, and the no-network toast
                // replaces the result toast.
                if (!AppUtils.isNetworkConnected(addCardMenuActivity.activity)) {
                    ToastUtil.showNoNetwork(addCardMenuActivity.activity);
                    return;
                }
                // Each failed check only chooses the message. The single toast at the end shows
                // it, and the form is left as it was.
                if (CustomerStore.getCustomerId() == 0L) {
                    str = "您还没登陆哦";
                } else if (TextUtils.isEmpty(addCardMenuActivity.imagePath)) {
                    str = "您还未选择图片";
                } else if (TextUtils.isEmpty(addCardMenuActivity.cardTitle)) {
                    str = "您还填写卡片中文描述";
                } else if (addCardMenuActivity.selectedMenu == null) {
                    str = "您还没选择卡片分类";
                } else {
                    // The category travels to uploadFile on the shared OssService instance, so it
                    // is set just before the call. It stays set on that instance afterwards.
                    OssService.getInstance().uploadCategory = 2;
                    // The returned string becomes the card's image URL, both in the local record
                    // and in the server request.
                    String uploadFile = OssService.getInstance().uploadFile(addCardMenuActivity.imagePath);
                    int i3 = addCardMenuActivity.selectedMenu.menuId;
                    String str2 = addCardMenuActivity.cardTitle;
                    CardMenuEntity cardMenuEntity = new CardMenuEntity();
                    // The new card is stored as a child of the chosen menu, and this code gives
                    // user-added cards properties 1.
                    cardMenuEntity.properties = 1;
                    cardMenuEntity.parentId = i3;
                    cardMenuEntity.imgUrl = uploadFile;
                    cardMenuEntity.title = str2;
                    // The local save comes before the server call and does not depend on it.
                    ObjectBoxUtil.addMenu(cardMenuEntity);
                    if (CustomerStore.isLoggedIn()) {
                        CustomerVO customer = CustomerStore.getCustomer();
                        HashMap hashMap = new HashMap();
                        hashMap.put("parentId", Integer.valueOf(i3));
                        hashMap.put("imgUrl", uploadFile);
                        hashMap.put("customerId", customer.customerId);
                        hashMap.put("title", str2);
                        HttpRequest request = HttpClient.newRequest(addCardMenuActivity.activity);
                        // The fields go as parameters of a GET to apiBaseUrl plus /card/addMenu.
                        // The reply is parsed into ResponseVO<CardMenuEntity> and passed to a
                        // ResultCallback with code 8.
                        request.open("GET", String.format("%s/card/addMenu", OssConfig.apiBaseUrl));
                        request.params(hashMap);
                        request.parseAs(new CardMenuResponseType()).enqueue(new ResultCallback(addCardMenuActivity, 8));
                    }
                    // The form is reset as soon as the request is queued, so the success toast
                    // does not wait for the server reply.
                    addCardMenuActivity.cardImage.setImageBitmap(null);
                    addCardMenuActivity.selectedMenu = null;
                    addCardMenuActivity.imagePath = null;
                    this.textView.setText("");
                    addCardMenuActivity.cardTitle = null;
                    str = "添加成功";
                }
                ToastUtil.show(str);
                return;
        }
    }
}
