package unnamed;

import com.quavafen.callshow.StringDecryptor;

/** A builder for a log line under a hidden tag (the tag is decoded and dropped). */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder builderOf(String encodedTag) {
        StringDecryptor.decrypt(encodedTag);
        return new StringBuilder();
    }
}
