package com.xm.ark.base.common;

/**
 * A text message on the EventBus (call state, caller number, ...).
 */
public class MessageEvent extends BaseEvent<String> {
    public MessageEvent() {
    }

    public MessageEvent(int what, String data) {
        super(what, data);
    }
}
