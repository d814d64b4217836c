package com.xm.push.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The call-show push provider of the route table call_push (/call_push/callShowPushProvider). No code asks for it
 * by its interface; the app's push service itself is /push/provider/PushProviderService.
 */
public class PushProviderImpl implements IProvider {
    @Override
    public void init(Context context) {
    }
}
