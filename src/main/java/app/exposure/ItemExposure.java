/*
 * Holds the result of measuring one item in one pass; a new object is made per measurement, and
 * sets compare these objects by identity.
 */
package app.exposure;

/**
 * 每个item的曝光数据信息对象
 */
public class ItemExposure {
    public int orientation;//0为纵向，否则为横向
    public int halfType;//item可见部分：0上 1下 2左 3右
    public double itemPercent;//item可见百分比
    public double viewPercent;//指定targetView可见百分比，exposure条件
    public boolean exposed;//是否曝光，曝光的充要条件
    /**
     * The adapter position of the item, set by collectExposure.
     */
    public int position;

    @Override
    public String toString() {
        return "ItemExposure{" +
                "rvOrientation=" + orientation +
                ", itemHalfType=" + halfType +
                ", itemPer=" + itemPercent +
                ", viewPer=" + viewPercent +
                ", isExposure=" + exposed +
                ", position=" + position +
                '}';
    }
}
