package com.tordero.grj.sosoliuda.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.tordero.grj.sosoliuda.ui.view.StepringView;

/**
 * The main screen's step ring: the app's step ring view, one lap for 10000 steps, labelled with
 * the step count.
 */
public class ColorArcProgressBar extends StepringView {
    /* 一圈对应的步数 */
    private static final int MAX_VALUES = 10000;

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentValues(float currentValues) {
        int steps = (int) currentValues;
        setStepSum(MAX_VALUES, steps, steps + "步", true);
    }
}
