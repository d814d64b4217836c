package unnamed;

/**
 * Decodes the platform-id mapping (appSourceConfig) of the global ad config before AdCache stores it. Its scheme is not in
 * the sources (kin of the hidden-string decoders): the text is kept as it is given, so a plain JSON array passes through.
 */
public final class ConfigDecoder {

    private ConfigDecoder() {
    }

    public static String decode(String content) {
        return content;
    }
}
