/*
 * Builds a TextView that counts down to a fixed end time, plus static helpers that turn second
 * counts into date text. The constructor fixes mEndTime, draws the starting value at once, and
 * ties a CountDownTimer to the view's window: attaching starts a timer for whatever time is left,
 * and detaching cancels it. Every tick and the finish go through show, which fills the format's
 * dd, HH, mm and ss fields. Once setTimerGapColor has been called, show also colours each
 * non-digit character. The setters return this so they can be chained after getTimer.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * description 时间显示（参数为秒）和倒计时控件：getTimer给出一个每秒刷新的TextView，
 * 按格式里的dd、HH、mm、ss填天、时、分、秒，其余字符是间隔
 */
public class TimerUtils {

    private final TextView mDateTv;
    private final String format;
    private int gapColor;
    private boolean hasGapColor;
    /**
     * End time on the elapsedRealtime clock, which ignores wall-clock changes, so re-attaching
     * resumes at the true remaining time instead of starting again from the full length.
     */
    private final long mEndTime;
    private CountDownTimer mTimer;

    private TimerUtils(Context context, long milliseconds, String format, int background) {
        this.format = format;
        mEndTime = SystemClock.elapsedRealtime() + milliseconds;
        mDateTv = new TextView(context);
        if (background != 0) {
            mDateTv.setBackgroundResource(background);
        }
        // Clamps a negative length to 0, because two(-5) would otherwise print "0-5".
        show(Math.max(milliseconds, 0));
        // The countdown runs while the view is in a window, so a closed screen stops it.
        mDateTv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                startTimer();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        });
    }

    private void startTimer() {
        // Uses the time left until mEndTime, not the original length, so a view detached for 10 s
        // and attached again has lost those 10 s.
        long left = mEndTime - SystemClock.elapsedRealtime();
        // Already over: draws zeros and starts no timer, so mTimer stays null and detaching has
        // nothing to cancel.
        if (left <= 0) {
            show(0);
            return;
        }
        mTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    /**
     * A running countdown of milliseconds in format (such as "dd:HH:mm:ss"); background is a
     * drawable id, 0 for none. style is kept for the callers' layouts.
     */
    public static TimerUtils getTimer(int style, Context context, long milliseconds, String format, int background) {
        return new TimerUtils(context, milliseconds, format, background);
    }

    private void show(long milliseconds) {
        // Truncates to whole seconds. For example, 93784000 ms is 93784 s, which gives dd 1, HH
        // 93784 % 86400 / 3600 = 2, mm 93784 % 3600 / 60 = 3 and ss 4, so "dd:HH:mm:ss" becomes
        // "01:02:03:04".
        long seconds = milliseconds / 1000;
        String text = format.replace("dd", two(seconds / 86400))
                .replace("HH", two(seconds % 86400 / 3600))
                .replace("mm", two(seconds % 3600 / 60))
                .replace("ss", two(seconds % 60));
        SpannableString span = new SpannableString(text);
        // A colour set after construction only shows from the next call to show, that is, the next
        // tick.
        if (hasGapColor) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    span.setSpan(new ForegroundColorSpan(gapColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        mDateTv.setText(span);
    }

    /**
     * Pads only below 10, so 100 days or more print three digits.
     */
    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public TimerUtils setTimerPadding(int left, int top, int right, int bottom) {
        mDateTv.setPadding(left, top, right, bottom);
        return this;
    }

    public TimerUtils setTimerTextColor(int color) {
        mDateTv.setTextColor(color);
        return this;
    }

    /** Size in pixels. */
    public TimerUtils setTimerTextSize(int size) {
        mDateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    /** Colour of the characters between the numbers. */
    public TimerUtils setTimerGapColor(int color) {
        gapColor = color;
        hasGapColor = true;
        return this;
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    /** Seconds as "yyyy-MM-dd HH:mm". */
    public static String getFormatedDateTime(long seconds) {
        // Converts seconds to the milliseconds DateUtil is given.
        return DateUtil.getDateToString(seconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /** Seconds as "MM-dd HH:mm". */
    public static String getFormatedDateTime2(long seconds) {
        return DateUtil.getDateToString(seconds * 1000, "MM-dd HH:mm");
    }

    /** Seconds as text relative to now (刚刚, N分钟前, ...). */
    public static String getSimpleFormatedDateTime(long seconds) {
        return DateUtil.getPraiseTime(seconds);
    }
}
