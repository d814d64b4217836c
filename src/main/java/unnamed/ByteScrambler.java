package unnamed;

/** Byte scrambling of the XOR codec. */
public final class ByteScrambler {
    private ByteScrambler() {
    }

    /** The byte with its two halves (nibbles) swapped. */
    public static byte swapNibbles(byte b) {
        return (byte) (((b & 0x0F) << 4) | ((b & 0xF0) >>> 4));
    }
}
