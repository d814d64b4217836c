package com.quavafen.callshow;

/**
 * Hidden-string reader of the app: the code hides its strings behind this call.
 * It decodes nothing here: it returns what it is given (the hidden text stays as it is).
 */
public final class oOOoo00 {
    private oOOoo00() {
    }

    public static String oOOoo00(String s) {
        return s;
    }
}
