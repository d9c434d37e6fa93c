package audio.util;

public class AudioLevelMeter {

    /**
     * 根据前128个字节的均方值计算音量分贝值。
     */
    public static int measureLevel(byte[] pcmData) {
        // Only the first 128 bytes are read, and they are taken as single signed bytes rather than
        // 16-bit samples.
        int sampledLength = Math.min(pcmData.length, 128);
        double sum = 0;
        for (int i = 0; i < sampledLength; i++) {
            sum += (pcmData[i] * pcmData[i]);
        }
        double amplitude = sum / (sampledLength - 0);
        // An empty array or all-zero bytes give a log of 0 or NaN; the int cast turns that into
        // MIN_VALUE or 0.
        return (int) (20.0 * Math.log10(amplitude));
    }
}
