/*
 * Button handler for the logout PromptDialog. Action 0 only dismisses it. Any other action shows a
 * toast, writes an empty string over the MMKV "CUSTOMER" entry, posts "LOGOUT" and then a new
 * CustomerVO on the event bus, and dismisses.
 */
package app.dialog;

import android.view.View;

import com.tencent.mmkv.MMKV;
import com.evvator.xxbaby.vo.CustomerVO;

import bus.EventBus;
import toast.ToastUtil;

public final class DialogButtonListener implements View.OnClickListener {


    public final PromptDialog dialog;
    public final int action;

    public DialogButtonListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (action == 0) {
            dialog.dismiss();
            return;
        }
        ToastUtil.show("退出成功");
        MMKV.defaultMMKV().encode("CUSTOMER", "");
        EventBus.getInstance().post("LOGOUT");
        EventBus.getInstance().post(new CustomerVO());
        dialog.dismiss();
    }


}
