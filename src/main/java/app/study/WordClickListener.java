/*
 * Passes a card's word to the adapter's callback as a Message with what 0. Mode 0 sends wordCn and
 * sets the adapter's side to 0. Mode 1 sends wordEn and sets side to 1. Any other mode sends
 * wordCn and leaves side unchanged.
 */
package app.study;

import android.os.Message;
import android.view.View;

import com.evvator.xxbaby.databases.entity.StudyCardEntity;

public final class WordClickListener implements View.OnClickListener {
    public final StudyDetailAdapter adapter;
    public final StudyCardEntity entity;
    public final int mode;

    /**
     * @param entity 卡片实体
     */
    public WordClickListener(StudyDetailAdapter adapter, StudyCardEntity entity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public final void onClick(View view) {
        StudyCardEntity entity;
        StudyDetailAdapter adapter;
        Message message;
        switch(this.mode){
            case 0:
                adapter = this.adapter;
                entity = this.entity;
                // side is set before the callback runs, so the callback can read which language
                // was requested.
                adapter.side = 0;
                message = Message.obtain();
                message.what = 0;
                message.obj = entity.wordCn;
                // callback is final and set in the StudyDetailAdapter constructor, so it is null
                // only if null was passed there.
                adapter.callback.handleMessage(message);
                break;
            case 1:
                adapter = this.adapter;
                entity = this.entity;
                adapter.side = 1;
                message = Message.obtain();
                message.what = 0;
                message.obj = entity.wordEn;
                adapter.callback.handleMessage(message);
                break;
            default:
                adapter = this.adapter;
                entity = this.entity;
                message = Message.obtain();
                message.what = 0;
                message.obj = entity.wordCn;
                adapter.callback.handleMessage(message);
        }
    }
}
