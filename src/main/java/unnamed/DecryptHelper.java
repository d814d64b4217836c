package unnamed;

import com.quavafen.callshow.StringDecryptor;

/** Helpers for the code's hidden strings (decoded by StringDecryptor, which decodes nothing). */
public final class DecryptHelper {
    private DecryptHelper() {
    }

    /** A hidden tag and message, decoded for a log line that is dropped; answers the time. */
    public static long decryptPairValue(String tag, String message) {
        StringDecryptor.decrypt(tag);
        StringDecryptor.decrypt(message);
        return System.currentTimeMillis();
    }

    /** A hidden path with a value appended. */
    public static String decryptAndAppend(String encoded, StringBuilder builder, Object value) {
        return builder.append(StringDecryptor.decrypt(encoded)).append(value).toString();
    }
}
