/*
 * Runnable that parses json with a new Gson into the given class, casts the result to BaseModel,
 * wraps it with DataSupplier.of and passes it to callback. A parse error, or a type that isn't a
 * BaseModel, throws out of run.
 */
package com.test.rommatch.util;

import com.google.gson.Gson;
import com.test.rommatch.bean.BaseModel;

import unnamed.Consumer2;
import unnamed.DataSupplier;

public final class JsonParseTask implements Runnable {
    public final Consumer2 callback;
    public final String json;
    public final Class type;

    @Override
    public final void run() {
        this.callback.accept(DataSupplier.of((BaseModel) new Gson().fromJson(this.json, this.type)));
    }

    public JsonParseTask(Consumer2 consumer, String str, Class cls) {
        this.callback = consumer;
        this.json = str;
        this.type = cls;
    }
}
