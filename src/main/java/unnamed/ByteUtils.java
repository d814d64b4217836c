/*
 * Swaps the high and low four bits of a byte, so 0x12 becomes 0x21.
 */
package unnamed;

public class ByteUtils {
    /** 交换字节的高低各4位 */
    public static byte swapNibbles(byte b) {
        return (byte) ((b << 4 & 0xF0) | (b >> 4 & 0x0F));
    }
}
