/*
 * Process-wide event bus mapping string keys to lazily created ProtectedUnPeekLiveData, all held
 * by one singleton. Posting sets the key's value directly on the main thread, or posts it from
 * other threads. Observing attaches to the same LiveData, either bound to a lifecycle owner or
 * forever. The String and Integer helpers share one map, so a key must stay with one value type.
 */
package com.obraren.tool.core.bus;

import android.os.Build;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.quavafen.callshow.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * DataBus<br/>
 * 使用 {@link ProtectedUnPeekLiveData} 处理数据回顾问题
 */
public class LiveDataBus {
    /**
     * Key read by observeDefaultInt; there is no matching post helper, so senders pass it to
     * postInt themselves.
     */
    public static final String DEFAULT_KEY = StringDecryptor.decrypt("QVpQXVVKW1xWaU5SWlRUUltb");
    /**
     * Accessed only under getLiveData's lock. Entries are never removed, so each key keeps its
     * LiveData for the life of the process.
     */
    private final Map<String, ProtectedUnPeekLiveData> liveDataMap = new HashMap<>();

    private LiveDataBus() {}

    public static void observeString(String key, @NonNull LifecycleOwner owner, Observer<String> observer) {
        getInstance().observe(key, String.class, owner, observer);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void postString(String key, String value) {
        getInstance().dispatchValue(key, String.class, value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        getInstance().observe(key, Integer.class, owner, observer);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void observeDefaultInt(@NonNull LifecycleOwner owner, Observer<Integer> observer) {
        LiveDataBus.observeInt(DEFAULT_KEY, owner, observer);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void postInt(String key, int value) {
        getInstance().dispatchValue(key, Integer.class, value);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, lazily and without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final LiveDataBus instance = new LiveDataBus();
    }

    private static LiveDataBus getInstance() {
        LiveDataBus result = InstanceHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Synchronized so that two threads asking for a new key at once get the same LiveData, not two
     * separate ones.
     */
    private synchronized MutableLiveData getLiveData(String key) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new ProtectedUnPeekLiveData<>());
        }
        MutableLiveData liveData = liveDataMap.get(key);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return liveData;
    }

    @SuppressWarnings("unchecked")
    private <T> void dispatchValue(String key, Class<T> type, T value) {
        MutableLiveData liveData = getLiveData(key);
        // A thread without a Looper gets null from myLooper(), so it falls to the postValue
        // branch.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (isMainThread) {
            // setValue delivers synchronously. postValue hands off to the main thread, and if
            // several posts arrive before delivery, only the last value reaches observers.
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void observe(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        // A null observer is silently ignored.
        if (observer == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        MutableLiveData<T> liveData = getLiveData(key);
        // With an owner, delivery stops when that owner is destroyed. A null owner uses
        // observeForever, which stays registered until removeObserver is called.
        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
