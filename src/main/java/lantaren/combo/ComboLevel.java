/*
 * Maps a combo count to a display tier that holds an SVGA asset path, two colours and a bubble
 * background drawable.
 */
package lantaren.combo;

import com.sysavik.lib_showme.R;

public enum ComboLevel {

    Custom(0, 0, "", 0xFFFFFFFF, 0xFFFFFFFF, R.drawable.av_lantaren_bubble_bk_1)/**自定义背景颜色*/,
    Q9999(9999, 9999, "svga/combo/gradient.svga", 0xFF5DCDFF, 0xFFFF00D5, R.drawable.av_lantaren_bubble_bk_9999),
    Q1314(1314, 9998, "svga/combo/red.svga", 0xFFF888FF, 0xFFFF215C, R.drawable.av_lantaren_bubble_bk_1314),
    Q520(520, 1313, "svga/combo/purple.svga", 0xFFFFB049, 0xFFFF1D00, R.drawable.av_lantaren_bubble_bk_520),
    Q188(188, 519, "svga/combo/yellow.svga", 0xFFFFF44F, 0xFFFF8D00, R.drawable.av_lantaren_bubble_bk_188),
    Q66(66, 187, "svga/combo/blue.svga", 0xFFFFAFC5, 0xFFFF4D74, R.drawable.av_lantaren_bubble_bk_66),
    Q1(1, 65, "", 0xFFFFFFFF, 0xFFFFFFFF, R.drawable.av_lantaren_bubble_bk_1);

    /**
     * Inclusive bounds of the combo counts a tier covers; the tiers other than Custom cover 1 to
     * 9999 with no gaps or overlaps.
     */
    private final int mStart;
    private final int mEnd;
    private String mSvgaAsset;
    public final int color1;
    public final int color2;
    public final int bk;

    ComboLevel(int start, int end, String svgaAsset, int color1, int color2, int background) {
        this.mStart = start;
        this.mEnd = end;
        this.mSvgaAsset = svgaAsset;
        this.color1 = color1;
        this.color2 = color2;
        this.bk = background;
    }


    /**
     * Scans the tiers in declaration order and returns the first one whose range holds the count:
     * 0 gives Custom, 100 gives Q66 and 1314 gives Q1314.
     */
    public static ComboLevel parse(int combo) {

        ComboLevel[] values = values();

        for (ComboLevel level : values) {
            if (combo <= level.mEnd && combo >= level.mStart) {
                return level;
            }
        }

        // Counts that match no range, such as negatives or anything above 9999, fall back to the
        // lowest tier.
        return Q1;
    }


    public String getSvgaAsset() {
        return mSvgaAsset;
    }
}
