package com.obraren.stepaward.push;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.MmkvStore;

import unnamed.PushIdReporter;

/** Keeps the push id that a push channel handed out and uploads it to the server when it is new. */
public final class PushManager {
    static final String KEY_REG_ID = "push_reg_id_";

    private static volatile PushManager instance;
    private final Context context;

    private PushManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager(context);
                }
            }
        }
        return instance;
    }

    /** A push channel (type) registered this device under regId. */
    public void handleRegId(final int type, final String regId) {
        if (regId.equals(MmkvStore.getString(KEY_REG_ID + type, ""))) {
            return;
        }
        PushIdReporter.getInstance(context).uploadPushId(type, regId, new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
                MmkvStore.putString(KEY_REG_ID + type, regId);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
