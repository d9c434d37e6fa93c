package room.model;

/**
 * The recorder's beauty settings as passed to TXUGCRecord.setBeautyDepth: style and the beauty,
 * whitening and ruddy levels (0-9).
 */
public class BeautyParams {
    public int beautyStyle;
    public int beautyLevel;
    public int whiteningLevel;
    public int ruddyLevel;
}
