/*
 * Uses a TextView as a countdown label. Each tick shows the remaining whole seconds and keeps the
 * view unclickable, and finishing shows "获取" and makes the view clickable again.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtil extends CountDownTimer {

    private TextView mTextView;

    private Context context;


    public CountDownTimerUtil(Context context, TextView textview, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.mTextView = textview;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the view stays disabled for the whole countdown.
        mTextView.setClickable(false);
        // Integer division truncates, so 4,999 ms remaining shows "4s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());  //获取按钮上的文字
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
    }


    @Override
    public void onFinish() {
        mTextView.setText("获取");
        mTextView.setClickable(true);
    }
}
