/*
 * Answers two network questions. One is whether the active connection is available, asked through
 * ConnectivityManager. The other is whether any network interface has one of two fixed decoded
 * names.
 */
package com.xm.ark.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quavafen.callshow.StringDecryptor;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * NetUtil util.
 */

public class NetUtil {

    /**
     * Get connectivity is available
     *
     * @param context
     * @return true: available false : unavailable
     */
    public static boolean isNetworkConnected(Context context) {

        // Each missing piece along the way (context, manager, active network) gives false rather
        // than an exception.
        if (context == null) return false;

        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(StringDecryptor.decrypt("")));
        if (null == connectivityManager) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isAvailable();
    }

    public static boolean isVPN() {
        try {
            // Any exception while listing interfaces is printed and treated as no match, so the
            // method returns false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equals(StringDecryptor.decrypt("")) || networkInterface.getName().equals(StringDecryptor.decrypt(""))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
