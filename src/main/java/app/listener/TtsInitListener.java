/*
 * Receives the text-to-speech engine's start-up status. Each type only logs an error when the
 * status is not SUCCESS, and does nothing on success. Types 0 to 2 log under the
 * ChildStudyDetailActivity tag, and any other type logs under "TTS".
 */
package app.listener;

import android.speech.tts.TextToSpeech;
import android.util.Log;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int type;
    public final Object target;

    public TtsInitListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onInit(int status) {
        switch (this.type) {
            case 0:
                // The logged message means "data missing or not supported".
                if (status != TextToSpeech.SUCCESS) {
                    Log.e("ChildStudyDetailActivity", "onInit: 数据丢失或不支持");
                    return;
                }
                return;
            case 1:
                if (status != TextToSpeech.SUCCESS) {
                    Log.e("ChildStudyDetailActivity", "onInit: 数据丢失或不支持");
                    return;
                }
                return;
            case 2:
                if (status != TextToSpeech.SUCCESS) {
                    Log.e("ChildStudyDetailActivity", "onInit: 数据丢失或不支持");
                    return;
                }
                return;
            default:
                if (status != TextToSpeech.SUCCESS) {
                    Log.e("TTS", "onInit: 数据丢失或不支持");
                    return;
                }
                return;
        }
    }
}
