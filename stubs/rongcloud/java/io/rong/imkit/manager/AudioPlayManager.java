// Stand-in for RongCloud's IMKit: audio player. Nothing is played; it keeps what is "playing" until stopPlay.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private Uri playing;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() { return INSTANCE; }

    public synchronized boolean isPlaying() { return playing != null; }

    public synchronized Uri getPlayingUri() { return playing; }

    /**
     * Context is ignored and onComplete never fires here, unlike IMKit, which plays the audio and
     * reports when it ends.
     */
    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        synchronized (this) {
            this.playing = uri;
            this.listener = listener;
        }
        if (listener != null) listener.onStart(uri);
    }

    public void stopPlay() {
        Uri uri;
        IAudioPlayListener l;
        synchronized (this) {
            uri = playing;
            l = listener;
            playing = null;
            listener = null;
        }
        if (uri != null && l != null) l.onStop(uri);
    }
}
