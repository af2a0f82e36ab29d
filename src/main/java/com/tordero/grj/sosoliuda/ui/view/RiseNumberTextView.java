/*
 * Animates its text counting up from 0 to the number set by withNumber over one second, rounding
 * each frame's value to a whole number.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * description 数字从0滚动增加到目标值的TextView
 */
public class RiseNumberTextView extends TextView {

    private static final long DURATION = 1000;
    private float number;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(float number) {
        this.number = number;
        return this;
    }

    /** Counts up from 0 to the number, shown as a whole number. */
    public void start() {
        // Each start makes a new animator, and none is kept or cancelled, so two calls close
        // together both write to the text.
        ValueAnimator animator = ValueAnimator.ofFloat(0, number);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Math.round on a float gives an int, so 12.5 shows as 13 and no decimals appear.
                setText(String.valueOf(Math.round((Float) animation.getAnimatedValue())));
            }
        });
        animator.start();
    }
}
