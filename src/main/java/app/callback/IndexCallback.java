/*
 * Applies a message's obj to a host whose type depends on the kind fixed at construction. The form
 * kinds store obj on the listener's activity and echo it to its text view. The menu kinds replace
 * the study activity's menu and reload its cards. The speech kinds pass obj to speak.
 */
package app.callback;

import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.ui.act.ChildAskStudyDetailActivity;
import com.evvator.xxbaby.ui.act.ChildStudyDetailActivity;
import com.evvator.xxbaby.ui.act.StudyErrorDetailActivity;

import java.util.Locale;

import app.listener.AddCardClickListener;
import app.listener.AddCardMenuClickListener;
import app.listener.ChildAskStudyClickListener;
import app.listener.ChildStudyClickListener;

/**
 * Message switch: 1-4 store the typed text or picked category on the add-card forms, 5/7/9 speak
 * the text on the host's TextToSpeech, 6/8 switch the study screen to the picked menu.
 */
public final class IndexCallback implements Handler.Callback {
    public final Object host;
    public final int kind;

    public IndexCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The host's runtime type must match the kind. For example, kind 3 casts host to
        // AddCardClickListener and obj to CardMenuEntity; a mismatch throws ClassCastException.
        switch (kind) {
            case 1:
                ((AddCardClickListener) host).activity.cardTitle = (String) msg.obj;
                ((AddCardClickListener) host).textView.setText((String) msg.obj);
                break;
            case 2:
                ((AddCardClickListener) host).activity.cardNote = (String) msg.obj;
                ((AddCardClickListener) host).textView.setText((String) msg.obj);
                break;
            case 3:
                ((AddCardClickListener) host).activity.cardMenu = (CardMenuEntity) msg.obj;
                ((AddCardClickListener) host).textView.setText(((CardMenuEntity) msg.obj).title);
                break;
            case 4:
                ((AddCardMenuClickListener) host).activity.cardTitle = (String) msg.obj;
                ((AddCardMenuClickListener) host).textView.setText((String) msg.obj);
                break;
            case 5:
                // Kind 5 always passes side 0, so ask-study text is spoken with Locale.CHINA.
                speak(((ChildAskStudyDetailActivity) host).tts, 0, msg.obj);
                break;
            case 6:
                ((ChildAskStudyClickListener) host).activity.menu = (CardMenuEntity) msg.obj;
                ((ChildAskStudyClickListener) host).activity.loadCards();
                break;
            case 7:
                // side is read from the activity's adapter when the message is handled, so the
                // language matches the card face shown at that moment.
                speak(((ChildStudyDetailActivity) host).tts, ((ChildStudyDetailActivity) host).adapter.side, msg.obj);
                break;
            case 8:
                ((ChildStudyClickListener) host).activity.menu = (CardMenuEntity) msg.obj;
                ((ChildStudyClickListener) host).activity.loadCards();
                break;
            default:
                // Every kind not listed above, not only 9, lands here and casts host to
                // StudyErrorDetailActivity.
                speak(((StudyErrorDetailActivity) host).tts, ((StudyErrorDetailActivity) host).adapter.side, msg.obj);
        }
        // Returning true tells the Handler the message is consumed, so the Handler's own
        // handleMessage is not called afterwards.
        return true;
    }

    /** side 1 is English, anything else Chinese. */
    static void speak(TextToSpeech tts, int side, Object text) {
        // Pitch and rate are set on every call; 1.6 speaks faster than the normal rate of 1.0.
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.6f);
        tts.setLanguage(side == 1 ? Locale.ENGLISH : Locale.CHINA);
        // QUEUE_FLUSH drops any utterance still queued or playing, so each new message cuts off
        // the previous text. The utterance id is the current time in milliseconds.
        tts.speak((String) text, TextToSpeech.QUEUE_FLUSH, null, "" + System.currentTimeMillis());
    }
}
