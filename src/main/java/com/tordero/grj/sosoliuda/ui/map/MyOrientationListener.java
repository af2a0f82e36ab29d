/*
 * Reads the orientation sensor while started and passes the heading to one listener, but only when
 * it has moved more than one degree since the last report. start looks up the sensor and registers
 * at UI rate, and stop unregisters; the heading only reaches the listener set through
 * setOnOrientationListener.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Orientation sensor of the map screens: reports the heading (degrees) while started.
 */
public class MyOrientationListener implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private OnOrientationListener onOrientationListener;
    /**
     * Last heading that was reported; it starts at 0.
     */
    private float lastX;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // If there is no orientation sensor, nothing is registered and no callbacks arrive.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // DATA_X is values[0], the heading in degrees.
        float x = event.values[SensorManager.DATA_X];
        // With 10.0 last reported, 10.8 is ignored and 11.5 is reported; a change from 359 to 1
        // counts as 358 degrees and is reported.
        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            if (onOrientationListener != null) {
                onOrientationListener.onOrientationChanged(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        // Only one listener is kept; a new one replaces the previous one, and null stops delivery.
        this.onOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
