/*
 * Shows an animated welcome GIF for three seconds, then records a flag through the inherited
 * preferences editor and moves on to MainActivity. The screen finishes itself when stopped, and
 * onDestroy cancels the timer so no launch happens after the screen is gone.
 */
package com.tordero.grj.sosoliuda.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.tordero.grj.sosoliuda.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WelcomeActivity extends BaseActivity {

    private GifImageView gifWelcome;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        gifWelcome = (GifImageView) findViewById(R.id.gifWelcome);
        startWelcomeGif();
    }

    //启动欢迎图片
    private void startWelcomeGif() {
        try {
            // If the GIF resource cannot be read, the IOException leaves countDownTimer null,
            // which onDestroy checks for.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.welcomenew);
            gifWelcome.setImageResource(R.mipmap.welcomenew);
            gifFromResource.start();
            countDownTimer
                    = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    editor.putString("isFirstMain", "ok");
                    // The flag is committed before MainActivity is started.
                    editor.commit();
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    WelcomeActivity.this.finish();
                }
            };
            countDownTimer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {

        super.onStop();

        // Leaving the screen, even briefly, finishes it, which leads to onDestroy and cancels the
        // pending timer.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
