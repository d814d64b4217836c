/*
 * Returns the plain form of an encoded string by passing it, together with a fixed key, to
 * StringCodec.decode and handing back that result unchanged.
 */
package com.quavafen.callshow;

import android.os.Build;

import unnamed.StringCodec;

public final class StringDecryptor {
    public static String decrypt(String base64Str) {
        String key = "-368638036";

        base64Str = StringCodec.decode(base64Str, key);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return base64Str;
    }
}
