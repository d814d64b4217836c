/*
 * XORs bytes in place with a repeating key and returns the same array.
 */
package unnamed;

public final class XorCipher2 {
    public static byte[] xorWithKey(byte[] data, String key) {
        int length = data.length;
        int length2 = key.length();
        int keyIndex = 0;
        int i = 0;
        while (i < length) {
            // Wraps the key index back to 0 at the key's end, so key "ab" covers 5 bytes as a, b,
            // a, b, a.
            if (keyIndex >= length2) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key.charAt(keyIndex));
            i++;
            keyIndex++;
        }
        return data;
    }
}
