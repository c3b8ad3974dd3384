/*
 * Builds, checks and releases the AudioFocusRequest objects used for media playback.
 */
package app.util;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.util.Objects;

/** Audio-focus helpers of AudioPlayerHelper (API 26 and later). */
public final class AudioFocusHelper {
    /** Gain focus for media playback. */
    public static AudioFocusRequest.Builder focusRequestBuilder() {
        // Returns the builder unbuilt, so callers can add settings before build(). AUDIOFOCUS_GAIN
        // asks for focus of unknown duration.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
    }

    public static void checkFocusRequest(AudioFocusRequest request) {
        // Fails fast with a NullPointerException carrying this message when no request was built.
        Objects.requireNonNull(request, "focus request must not be null");
    }

    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        // The release matches the request that gained focus only when that same request object is
        // passed here.
        audioManager.abandonAudioFocusRequest(request);
    }
}
