/*
 * A SoundPool load-complete callback that ignores every event.
 */
package app.study;

import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
    }
}
