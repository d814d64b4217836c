package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * State of a third-party double-reward request.
 */
public class ThirdPartyDataEvent extends BaseEvent<Object> {
    public ThirdPartyDataEvent(int what) {
        super(what);
    }

    public ThirdPartyDataEvent(int what, Object data) {
        super(what, data);
    }
}
