package unnamed;

/**
 * Decoder of the code's hidden strings. It decodes nothing: a hidden string stays as it is written (keys, routes and
 * paths are used in their written form).
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }
}
