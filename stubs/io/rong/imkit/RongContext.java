// Stand-in for the RongCloud kit's context (io.rong.imkit.RongContext): its event bus and send listener.
package io.rong.imkit;

import io.rong.eventbus.EventBus;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** No code sets a send listener, so there is none. */
    public RongIM.OnSendMessageListener getOnSendMessageListener() {
        return null;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
