package com.tordero.grj.sosoliuda.stepcount;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Counts steps from the accelerometer: a step is a peak of the acceleration's magnitude that
 * rises at least STEP_RISE above the valley before it, at least MIN_INTERVAL ms after the last
 * step. Each step adds one to CURRENT_STEP and is reported to the listener.
 */
public class StepDetector implements SensorEventListener {
    /* 当前计的步数 */
    public static int CURRENT_STEP = 0;
    private static final float STEP_RISE = 2.0f;
    private static final long MIN_INTERVAL = 250;

    private OnSensorChangeListener onSensorChangeListener;
    private float lastValue;
    private float valley = Float.MAX_VALUE;
    private boolean rising;
    private long lastStepTime;

    public interface OnSensorChangeListener {
        void onChange(int step);
    }

    public void setOnSensorChangeListener(OnSensorChangeListener onSensorChangeListener) {
        this.onSensorChangeListener = onSensorChangeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float value = (float) Math.sqrt(x * x + y * y + z * z);
        if (value > lastValue) {
            rising = true;
        } else if (value < lastValue) {
            long time = event.timestamp / 1000000;
            // 由升转降：上一个值是波峰
            if (rising && lastValue - valley >= STEP_RISE && time - lastStepTime >= MIN_INTERVAL) {
                lastStepTime = time;
                CURRENT_STEP++;
                if (onSensorChangeListener != null) {
                    onSensorChangeListener.onChange(1);
                }
            }
            // 波峰之后重新找波谷
            valley = rising ? value : Math.min(valley, value);
            rising = false;
        }
        lastValue = value;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
