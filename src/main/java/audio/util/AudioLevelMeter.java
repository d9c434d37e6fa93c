package audio.util;

public class AudioLevelMeter {

    /**
     * 根据前128个字节的均方值计算音量分贝值。
     */
    public static int measureLevel(byte[] pcmData) {
        // Only the first 128 bytes are read, taken as 16-bit little-endian samples.
        int sampledLength = Math.min(pcmData.length, 128);
        double sum = 0;
        for (int i = 0; i + 1 < sampledLength; i += 2) {
            short sample = (short) ((pcmData[i] & 0xff) | (pcmData[i + 1] << 8));
            sum += (sample * sample);
        }
        double amplitude = sum / (sampledLength / 2);
        // An empty array or all-zero bytes give a log of 0 or NaN; the int cast turns that into
        // MIN_VALUE or 0.
        return (int) (10.0 * Math.log10(amplitude));
    }
}
