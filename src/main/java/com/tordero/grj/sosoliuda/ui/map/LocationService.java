/*
 * Wraps one Baidu LocationClient. A screen sets options, registers its listener and starts the
 * client, and it unregisters and stops when it leaves. Each method checks for null or for the
 * client's state first, so repeated calls do nothing.
 */
package com.tordero.grj.sosoliuda.ui.map;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * description 百度定位：一个定位客户端，页面设置参数、注册监听后start，离开时注销并stop
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        // Built on the application context so that the client does not keep a reference to the
        // activity.
        client = new LocationClient(context.getApplicationContext());
    }

    /** Locates every second in bd09ll coordinates, the ones the Baidu map draws in. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // One location fix every 1000 ms.
        option.setScanSpan(1000);
        return option;
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            // A null option returns false and leaves the client as it was.
            return false;
        }
        if (client.isStarted()) {
            // The client is stopped before new options are applied and is not restarted here, so
            // the caller must call start again.
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        // Starts only if the client is not already running, so a second start call does nothing.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
