/*
 * Plays a voice clip from a URL through the shared VoicePlayer and runs a frame animation on an
 * ImageView while it plays, restoring a static drawable when playback completes or stops.
 * customPlay works as a toggle: it remembers the URL of its last call in tempUrl. A second call
 * with the same URL while audio is playing stops it. A call with a different URL stops the current
 * clip and starts the new one. The single instance comes from getInstance, so tempUrl and player
 * are shared by every caller.
 */
package com.tordero.grj.sosoliuda.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class VoicePlayerManager {

    private VoicePlayer player;
    String tempUrl = "";

    /**
     * Holder class: the instance is created once, by class initialisation, the first time
     * getInstance touches Singleton.
     */
    private static class Singleton {
        public static VoicePlayerManager instance = new VoicePlayerManager();
    }

    public static VoicePlayerManager getInstance() {
        return Singleton.instance;
    }

    public void customPlay(final String url, final ImageView imageView, final AnimationDrawable frameAnim, final Drawable drawable) {
        player = VoicePlayer.getInstance();
        if (player.isPlaying()) {
            // The same URL as the last call while audio is playing is treated as a stop request.
            // Example: tap clip A, then tap A again, and playback stops without restarting.
            if (url.equals(tempUrl)) {
                player.stop();
            }else {
                player.stop();
                player.play(url, new VoicePlayer.PlayCallback() {
                    @Override
                    public void onPrepared() {

                    }

                    @Override
                    public void onStarted() {
                        // The animation is swapped in only when it is not already running, so a
                        // running animation is left alone.
                        if (frameAnim != null && !frameAnim.isRunning()) {
                            imageView.setBackgroundDrawable(frameAnim);
                            frameAnim.start();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        // The static drawable is restored even when there is no animation, so the
                        // view goes back to its idle look.
                        imageView.setBackgroundDrawable(drawable);
                    }

                    @Override
                    public void onStop() {
                        if (frameAnim != null && frameAnim.isRunning()) {
                            frameAnim.stop();
                        }
                        imageView.setBackgroundDrawable(drawable);
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onError() {
                        ToastUtils.toastShort("语音播放失败");
                    }
                });
            }
        } else {
            player.play(url, new VoicePlayer.PlayCallback() {
                @Override
                public void onPrepared() {

                }

                @Override
                public void onStarted() {
                    if (frameAnim != null && !frameAnim.isRunning()) {
                        imageView.setBackgroundDrawable(frameAnim);
                        frameAnim.start();
                    }
                }

                @Override
                public void onComplete() {
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    imageView.setBackgroundDrawable(drawable);
                }

                @Override
                public void onStop() {
                    if (frameAnim != null && frameAnim.isRunning()) {
                        frameAnim.stop();
                    }
                    imageView.setBackgroundDrawable(drawable);
                }

                @Override
                public void onPause() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onError() {
                    ToastUtils.toastShort("语音播放失败");
                }
            });
        }
        // This is recorded after every branch, including a plain stop, so the following call
        // compares against this URL.
        tempUrl = url;
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

}
