/*
 * Splits a danmaku text into segments. One fixed segment is built per given string, and these are
 * handed to ResourceUtils.parseMixedList together with the text, a {digits} placeholder pattern
 * and a lambda that makes non-fixed segments. Each segment later works out whether it is a URL and
 * stores the width that Danmu.measure gives it.
 */
package app.ui.tag;

import com.sysavik.lib_common.util.ResourceUtils;

import java.util.List;

public class DanmuTextParser {

    public static List<DanmuTextSegment> parse(String text, String... fixedChars) {
        DanmuTextSegment[] tags = new DanmuTextSegment[fixedChars.length];
        for (int i = 0; i < fixedChars.length; i++) {
            tags[i] = new DanmuTextSegment(fixedChars[i], true);
        }
        // The pattern matches braces around zero or more digits, such as {0} or {}.
        return ResourceUtils.parseMixedList(text, "\\{\\d*?\\}", segmentText -> new DanmuTextSegment(segmentText, false), tags);
    }

    public static List<DanmuTextSegment> parse(String text, List<String> fixedChars) {
        // An empty list gives no fixed segments.
        return parse(text, fixedChars.toArray(new String[fixedChars.size()]));
    }

    public static class DanmuTextSegment {
        private String text;
        private float width;
        private Boolean urlFlag;
        private boolean fixed;

        public DanmuTextSegment(String text, boolean fixed) {
            this.text = text;
            this.fixed = fixed;
        }

        public boolean isFixed() {
            return fixed;
        }

        public String getText() {
            return text;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public boolean isUrl() {
            if (this.urlFlag == null) {
                // Worked out on the first call and cached in urlFlag; any text beginning with http
                // counts, so https does too.
                this.urlFlag = text.startsWith("http");
            }
            return this.urlFlag;
        }
    }
}
