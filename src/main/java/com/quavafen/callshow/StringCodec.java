package com.quavafen.callshow;

/**
 * Hidden-string reader of the app: the code hides its strings behind this call.
 * It decodes nothing here: it returns what it is given (the hidden text stays as it is).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String s) {
        return s;
    }
}
