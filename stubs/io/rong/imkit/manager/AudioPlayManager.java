// Stand-in for the RongCloud kit (io.rong.imkit.manager): plays one voice clip at a time with MediaPlayer.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public Uri getPlayingUri() {
        return playingUri;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener playListener) {
        stopPlay();
        // In this stub, playback starts without asking for audio focus; the kit's manager requests
        // audio focus before it plays a voice clip.
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
        } catch (IOException e) {
            player.release();
            player = null;
            playListener.onStop(uri);
            return;
        }
        playingUri = uri;
        listener = playListener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                playListener.onComplete(uri);
            }
        });
        player.start();
        playListener.onStart(uri);
    }

    public void stopPlay() {
        if (player != null) {
            Uri uri = playingUri;
            IAudioPlayListener stopped = listener;
            player.stop();
            release();
            stopped.onStop(uri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        listener = null;
    }
}
