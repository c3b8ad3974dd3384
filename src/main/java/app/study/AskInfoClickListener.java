/*
 * Sends one half of a card's askInfo to the adapter's callback as a Message with what 0. askInfo
 * is split at '>'. Mode 0 and any unknown mode send the part before it, and mode 1 sends the part
 * after it. For "red>rot", mode 0 sends "red" and mode 1 sends "rot".
 */
package app.study;

import android.os.Message;
import android.view.View;

import com.evvator.xxbaby.databases.entity.StudyCardEntity;

public final class AskInfoClickListener implements View.OnClickListener {
    public final StudyCardAdapter adapter;
    public final StudyCardEntity entity;
    /**
     * StudyCardAdapter uses 0 for the question speaker, 1 for the answer speaker and 2 for the
     * whole card.
     */
    public final int mode;

    /**
     * @param entity 卡片实体
     */
    public AskInfoClickListener(StudyCardAdapter adapter, StudyCardEntity entity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        StudyCardEntity entity;
        StudyCardAdapter adapter;
        Message message;
        switch(this.mode){
            case 0:
                adapter = this.adapter;
                entity = this.entity;
                adapter.getClass();
                // Message.obtain takes a message from the shared pool rather than allocating a new
                // one.
                message = Message.obtain();
                message.what = 0;
                message.obj = entity.askInfo.split(">")[0];
                // adapter.callback must be set before any click, or this throws
                // NullPointerException.
                adapter.callback.handleMessage(message);
                break;
            case 1:
                adapter = this.adapter;
                entity = this.entity;
                adapter.getClass();
                message = Message.obtain();
                message.what = 0;
                // askInfo must contain a '>'. Without one the split gives a single element, and
                // index 1 throws ArrayIndexOutOfBoundsException.
                message.obj = entity.askInfo.split(">")[1];
                adapter.callback.handleMessage(message);
                break;
            default:
                adapter = this.adapter;
                entity = this.entity;
                message = Message.obtain();
                message.what = 0;
                message.obj = entity.askInfo.split(">")[0];
                adapter.callback.handleMessage(message);
        }
    }
}
