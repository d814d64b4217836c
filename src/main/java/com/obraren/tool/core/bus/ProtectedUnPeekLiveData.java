package com.obraren.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A LiveData for events: an observer gets only the values set after it started observing, never one set before
 * (which a plain LiveData would hand it at once).
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {
    private final AtomicInteger version = new AtomicInteger();
    private final Map<Observer<? super T>, Observer<T>> foreverWrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version.incrementAndGet();
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        Observer<T> wrapped = wrap(observer);
        foreverWrappers.put(observer, wrapped);
        super.observeForever(wrapped);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapped = foreverWrappers.remove(observer);
        super.removeObserver(wrapped != null ? wrapped : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int start = version.get();
        return value -> {
            if (version.get() > start) {
                observer.onChanged(value);
            }
        };
    }
}
