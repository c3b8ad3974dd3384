/*
 * Handles the server reply to a feedback or report submission. Mode 0 is feedback and any other
 * mode is a report. On a successful ResponseVO it shows a confirmation toast and closes the owning
 * activity; otherwise it toasts the server's message.
 */
package app.listener;

import com.evvator.xxbaby.ui.act.FeedBackActivity;
import com.evvator.xxbaby.vo.ResponseVO;

import app.net.DownloadCallback;
import toast.ToastUtil;

public final class FeedBackCallback implements DownloadCallback {

    /**
     * Only picks the confirmation wording. 0 gives the feedback text and every other value the
     * report text; both branches otherwise behave alike.
     */
    public final int mode;
    public final FeedBackActivity activity;


    public FeedBackCallback(FeedBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception e, Object result) {
        // The exception argument is never read. A null result shows no toast and leaves the
        // activity open.
        switch (mode) {
            case 0:
                // 反馈
                {
                    // The result must be a ResponseVO, or this cast throws ClassCastException.
                    ResponseVO<Object> object = (ResponseVO<Object>) result;
                    if (object != null) {
                        if (object.isSuccess()) {
                            ToastUtil.show("反馈内容已提交");
                            activity.finish();
                        } else {
                            ToastUtil.show(object.getMsg());
                        }
                    }
                    break;
                }
            default:
                // 举报
                {
                    ResponseVO<Object> object = (ResponseVO<Object>) result;
                    if (object != null) {
                        if (object.isSuccess()) {
                            ToastUtil.show("举报内容已提交");
                            activity.finish();
                        } else {
                            ToastUtil.show(object.getMsg());
                        }
                    }
                }
                break;
        }
    }
}
