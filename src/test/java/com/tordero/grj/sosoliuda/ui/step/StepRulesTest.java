package com.tordero.grj.sosoliuda.ui.step;

import static org.junit.Assert.assertEquals;

import com.tordero.grj.sosoliuda.utils.StringUtils;

import org.junit.Test;

/**
 * The rules the step tab and the uploaded step fragments rest on: 0.70 m a step, one calorie for
 * each started 21 steps.
 */
public class StepRulesTest {

    @Test
    public void distanceIsSevenTenthsOfAMetreAStep() {
        assertEquals("1.05 km", StringUtils.getSistance(1500));
        assertEquals("0.00 km", StringUtils.getSistance(0));
        assertEquals("0.07", StringUtils.getSistance(100, ""));
    }

    @Test
    public void everyStartedTwentyOneStepsCountAsOneCalorie() {
        assertEquals("2 cal", StringUtils.getCalorie(42));
        assertEquals("3 cal", StringUtils.getCalorie(43));
        assertEquals("0", StringUtils.getCalorie(0, ""));
    }
}
