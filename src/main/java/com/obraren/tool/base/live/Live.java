package com.obraren.tool.base.live;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A value that views bind to: each observer gets the current value, then every new one. Screens observe it with
 * their lifecycle (observe(owner, observer)); the binders of base.ext.live observe it for good (observe(observer)).
 */
public class Live<T> extends MutableLiveData<T> {

    /** Sets the value; off the main thread it is posted to the main thread. */
    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }

    public void observe(Observer<T> observer) {
        observeForever(observer);
    }
}
