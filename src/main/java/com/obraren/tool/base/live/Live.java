package com.obraren.tool.base.live;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/** A value that views bind to: each observer gets the current value, then every new one. */
public class Live<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        if (value != null) {
            for (Observer<T> observer : new ArrayList<>(observers)) {
                observer.onChanged(value);
            }
        }
    }

    /** Sets the value from any thread: observers hear of it on the main thread. */
    public void postValue(T value) {
        MAIN.post(() -> setValue(value));
    }

    public void observe(Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }
}
