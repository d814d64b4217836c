package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus helpers: safe (un)register and posting a coded message.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber != null && !bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * Posts a MessageEvent carrying only the code.
     */
    public static void setEvent(int what) {
        EventBus.getDefault().post(new MessageEvent(what, null));
    }
}
