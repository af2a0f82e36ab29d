// Replaces AndroidEventBus (org.simple.eventbus), which no registry serves: registered objects' methods
// annotated @Subscriber receive each posted event whose tag equals theirs and whose type fits their one
// parameter, on the thread their mode names. Subscribers are held weakly, as a screen that is gone must
// not be kept alive by the bus.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null && !isFrameworkClass(type);
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                found.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
        }
        synchronized (subscriptions) {
            subscriptions.addAll(found);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Object target = subscriptions.get(i).target.get();
                if (target == null || target == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.target.get() == subscriber) {
                    return true;
                }
            }
        }
        return false;
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Subscription> matching = new ArrayList<>();
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription subscription = subscriptions.get(i);
                if (subscription.target.get() == null) {
                    subscriptions.remove(i);
                } else if (subscription.tag.equals(tag) && subscription.accepts(event)) {
                    matching.add(0, subscription);
                }
            }
        }
        for (Subscription subscription : matching) {
            deliver(subscription, event);
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                subscription.invoke(event);
            }
        };
        switch (subscription.mode) {
            case POST:
                call.run();
                break;
            case ASYNC:
                asyncExecutor.execute(call);
                break;
            default:
                mainHandler().post(call);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static boolean isFrameworkClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final Class<?> parameterType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, String tag, ThreadMode mode) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.parameterType = boxed(method.getParameterTypes()[0]);
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event) {
            return parameterType.isInstance(event);
        }

        void invoke(Object event) {
            Object receiver = target.get();
            if (receiver == null) {
                return;
            }
            // An exception thrown by the subscriber method is rethrown here, as its own
            // RuntimeException or Error or else wrapped in IllegalStateException, so it reaches
            // the thread that ran the call: the poster for POST, the pool thread for ASYNC, the
            // main thread otherwise. AndroidEventBus instead catches failures from the invoke and
            // only prints their stack trace.
            try {
                method.invoke(receiver, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
