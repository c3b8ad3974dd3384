package app.handler;

import android.os.Handler;
import android.os.Message;

import com.evvator.xxbaby.dialog.GroupPopup;

import adapter.OnItemClickListener;

/**
 * Kind 12 (the only one built): a GroupPopup row click hands the picked menu to the callback and
 * closes the popup.
 */
public final class PostQueue implements OnItemClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public PostQueue(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        Message message = Message.obtain();
        message.obj = ((GroupPopup) first).menuAdapter.data.get(position);
        ((Handler.Callback) second).handleMessage(message);
        ((GroupPopup) first).dismiss();
    }
}
