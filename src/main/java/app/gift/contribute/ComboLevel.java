/*
 * Maps a gift quantity to a combo display tier. Each tier bundles a bubble drawable, an SVGA asset
 * path, a label, an avatar-ring drawable, two colors and a background drawable. parse returns the
 * first constant, in declaration order, whose inclusive start..end range holds the number, so the
 * order of the constants matters. getShowItem and getQuantityMax expose the tier list and the
 * upper limit.
 */
package app.gift.contribute;

import android.text.TextUtils;

import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 送礼连击等级
 */
public enum ComboLevel {

    /**
     * Its range is 0..0, so parse(0) returns this entry; getShow replaces its label "0" with a
     * localized string.
     */
    Custom(0, 0, R.drawable.av_room_bubble_1, "", "0",
           R.drawable.av_room_bubble_avatar_1, -1, -1, R.drawable.av_room_bubble_bk_1),

    /**
     * The ranges below are inclusive and contiguous from 1 to 9999, each end one below the next
     * higher start. For example, parse(600) skips Q1314 (600 < 1314) and lands on Q520
     * (520..1313).
     */
    Q9999(9999, 9999, R.drawable.av_room_bubble_9999, "svga/combo/gradient.svga", "9999", R.drawable.av_room_bubble_avatar_9999, 0xFF5DCDFF, 0xFFFF00D5, R.drawable.av_room_bubble_bk_9999),
    Q1314(1314, 9998, R.drawable.av_room_bubble_1314, "svga/combo/red.svga", "1314", R.drawable.av_room_bubble_avatar_1314, 0xFFF888FF, 0xFFFF215C, R.drawable.av_room_bubble_bk_1314),
    Q520(520, 1313, R.drawable.av_room_bubble_520, "svga/combo/purple.svga", "520", R.drawable.av_room_bubble_avatar_520, 0xFFFFB049, 0xFFFF1D00, R.drawable.av_room_bubble_bk_520),
    Q188(188, 519, R.drawable.av_room_bubble_188, "svga/combo/yellow.svga", "188", R.drawable.av_room_bubble_avatar_188, 0xFFFFF44F, 0xFFFF8D00, R.drawable.av_room_bubble_bk_188),
    Q66(66, 187, R.drawable.av_room_bubble_66, "svga/combo/blue.svga", "66", R.drawable.av_room_bubble_avatar_66, 0xFFFFAFC5, 0xFFFF4D74, R.drawable.av_room_bubble_bk_66),
    Q1(1, 65, R.drawable.av_room_bubble_1, "", "1", R.drawable.av_room_bubble_avatar_1, -1, -1, R.drawable.av_room_bubble_bk_1);

    private final int mStart;
    private final int mEnd;
    private int mDrawable;
    private String mShow;
    private String mSvgaAsset;
    private int avatarCircle;

    public final int color1, color2, bk;

    /**
     * Returns 9999, Q9999's start and the top of the range that parse recognizes.
     */
    public static int getQuantityMax() {
        return Q9999.getStart();
    }

    /**
     * Returns a new, modifiable list in declaration order without Q9999: Custom, Q1314, Q520,
     * Q188, Q66, Q1.
     */
    public static List<ComboLevel> getShowItem() {
        List<ComboLevel> items = new ArrayList<>(Arrays.asList(ComboLevel.values()));
        items.remove(Q9999);
        return items;
    }

    ComboLevel(int start, int end, int drawable, String svgaAsset, String show, int avatarCircle, int color1, int color2, int bk) {
        mStart = start;
        mEnd = end;
        mDrawable = drawable;
        mShow = show;
        mSvgaAsset = svgaAsset;
        this.avatarCircle = avatarCircle;

        this.color1 = color1;
        this.color2 = color2;
        this.bk = bk;
    }

    public int getAvatarCircle() {
        return avatarCircle;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public int getEnd() {
        return mEnd;
    }

    /**
     * Only Custom stores "0", so only Custom gets the string resource; every other tier returns
     * its stored label.
     */
    public String getShow() {
        return TextUtils.equals(mShow, "0") ? ResourceUtils.getString(R.string.av_room_gift_quantity_custom) : mShow;
    }

    public int getStart() {
        return mStart;
    }

    public String getSvgaAsset() {
        return mSvgaAsset;
    }

    /**
     * A number outside every range, such as a negative or anything above 9999, falls back to Q1,
     * never null.
     */
    public static ComboLevel parse(int num) {
        for (ComboLevel item : ComboLevel.values()) {
            if (num <= item.getEnd() && num >= item.getStart()) {
                return item;
            }
        }
        return Q1;
    }

}
