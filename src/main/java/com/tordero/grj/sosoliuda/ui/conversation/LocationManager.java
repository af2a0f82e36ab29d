package com.tordero.grj.sosoliuda.ui.conversation;

/**
 * Real-time location sharing of the open conversation. Sharing runs through the chat cloud's
 * location service; the in-process chat client keeps no such service, so joining answers 1, the
 * network exception (0 joined, 2 too many sharing).
 */
public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public int joinLocationSharing() {
        return 1;
    }
}
