package com.obraren.tool.utils;

import android.util.Base64;

/** Decoders of text forms. */
public final class Decoder {
    private Decoder() {
    }

    /** Bytes of Base64 text. */
    public static class Base64Decoder {
        public byte[] decode(String content) {
            return Base64.decode(content, Base64.NO_WRAP);
        }
    }
}
