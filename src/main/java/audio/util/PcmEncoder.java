/*
 * Packs 16-bit samples into bytes, two per sample, low byte first.
 */
package audio.util;

public class PcmEncoder {
    /** 把16位short[]转为byte[] (小端模式) */
    public static byte[] shortsToBytes(short[] shorts) {
        int len = shorts.length;
        byte[] bytes = new byte[len * 2];
        for (int i = 0; i < len; i++) {
            bytes[i * 2] = (byte) (shorts[i]);
            // The cast keeps only the high eight bits.
            bytes[i * 2 + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }
}
