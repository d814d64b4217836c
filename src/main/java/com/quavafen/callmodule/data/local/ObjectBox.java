package com.quavafen.callmodule.data.local;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callmodule.data.model.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holder of the call module's ObjectBox store (themes, tabs, call logs, custom call buttons), opened on first use with
 * the model of MyObjectBox.
 */
public final class ObjectBox {

    public static final ObjectBox INSTANCE = new ObjectBox();

    public static final BoxStore store = MyObjectBox.builder()
            .androidContext(Utils.getApp())
            .build();

    private ObjectBox() {
    }

    public BoxStore getStore() {
        return store;
    }
}
