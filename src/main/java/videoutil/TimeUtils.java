package videoutil;

public class TimeUtils {


    /**
     * 格式化时长，将秒格式化为 分:秒
     *
     * @param duration 秒数
     * @return 分:秒
     */
    public static String formatDuration(long duration) {
        long minute = duration / 60;
        // The extra % 3600 leaves the result equal to duration % 60. Example: 3725 gives minute 62
        // and second 5, so "62:05"; minutes never roll into hours.
        long second = duration % (60 * 60) % 60;
        String str = "";
        if (minute < 10) {
            str += "0" + minute;
        } else {
            str += "" + minute;
        }
        str += ":";
        if (second < 10) {
            str += "0" + second;
        } else {
            str += "" + second;
        }

        return str;
    }
}
