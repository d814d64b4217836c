package unnamed;

/**
 * XOR cipher implementation.
 */
public final class XorCipher {

    /**
     * XOR encrypt/decrypt data with key.
     * Returns modified data array in-place.
     */
    public static byte[] xor(byte[] data, String key) {
        // Changes data in place and returns the same array. Key characters repeat cyclically, and
        // the byte cast keeps the low 8 bits of each result. With key "ab", three bytes use a, b,
        // a. Running it twice with the same key restores the input.
        int dataLength = data.length;
        int keyLength = key.length();

        int keyIdx = 0;
        for (int i = 0; i < dataLength; i++) {
            if (keyIdx >= keyLength) {
                keyIdx = 0;
            }
            data[i] = (byte) (data[i] ^ key.charAt(keyIdx++));
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return data;
    }
}
