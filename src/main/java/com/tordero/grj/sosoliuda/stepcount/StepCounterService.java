/*
 * Starts accelerometer step counting when the service is created and stops it when destroyed; FLAG
 * mirrors that lifetime for other code to read.
 */
package com.tordero.grj.sosoliuda.stepcount;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

/**
 * 计步服务：把加速度传感器交给 StepDetector。FLAG 为 true 表示运动已经开始（服务在计步）。
 */
public class StepCounterService extends Service {
    public static boolean FLAG = false;
    private SensorManager sensorManager;
    private StepDetector stepDetector;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new detector per service instance; the step total lives in StepDetector's static
        // CURRENT_STEP, so it outlasts a service restart.
        stepDetector = new StepDetector();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(stepDetector, sensor, SensorManager.SENSOR_DELAY_UI);
        FLAG = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FLAG = false;
        // Without this the detector keeps getting sensor events after the service is gone.
        sensorManager.unregisterListener(stepDetector);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
