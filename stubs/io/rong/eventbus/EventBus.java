// Stand-in for the RongCloud kit's event bus (io.rong.eventbus): a posted object reaches, on the main
// thread, each registered subscriber's one-argument method named onEvent or onEventMainThread that takes it.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Registering twice is ignored here, where greenrobot's EventBus throws an EventBusException.
     */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        final List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        // Every handler, onEvent included, runs later on the main thread here; the real bus runs
        // onEvent on the posting thread before post returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Object subscriber : targets) {
                    for (Method method : subscriber.getClass().getMethods()) {
                        if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                                && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                            invoke(method, subscriber, event);
                        }
                    }
                }
            }
        });
    }

    private static void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
