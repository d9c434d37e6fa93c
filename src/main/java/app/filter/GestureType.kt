/*
 * Maps integer gesture codes to readable label strings. The codes are private constants, so
 * callers pass raw integers to nameOf and get back a label prefixed with FUAIGESTURE_. Codes 0
 * through 18 each have their own label, and every other value gets the no-hand label.
 */
package app.filter

/**
 * 手势类型
 */
object GestureType {
    /**
     * Zero is a real code with its own UNKNOWN label, distinct from the no-hand fallback.
     */
    private const val TYPE_UNKNOWN = 0;
    /**
     * No branch tests this value, so -1 reaches the final else and yields FUAIGESTURE_NO_HAND.
     */
    private const val TYPE_NONE = -1;       // 无手势
    private const val TYPE_THUMB = 1;       // 点赞
    private const val TYPE_KORHEART = 2;    // 韩式爱心
    private const val TYPE_SIX = 3;         // six
    private const val TYPE_FIST = 4;        // 拳头
    private const val TYPE_PALM = 5;        // 手掌
    private const val TYPE_ONE = 6;         // 数字1
    private const val TYPE_TWO = 7;         // 数字2
    private const val TYPE_OK = 8;          // OK
    private const val TYPE_ROCK = 9;        // 摇滚
    private const val TYPE_CROSS = 10;      // 十字
    private const val TYPE_HOLD = 11;       // 抱拳
    private const val TYPE_GREET = 12;      // 作揖
    private const val TYPE_PHOTO = 13;       // 拍照手势
    private const val TYPE_HEART = 14;       // 比心手势
    private const val TYPE_MERGE = 15;       // 合十
    private const val TYPE_EIGHT = 16;       // 数字8
    private const val TYPE_HALFFIST = 17;    // 半拳手势
    private const val TYPE_GUN = 18;         // 枪手势

    /**
     * Returns the label through a linear chain of equality tests over distinct codes, so branch
     * order does not affect the result. Example: 8 returns FUAIGESTURE_OK, while 42 returns
     * FUAIGESTURE_NO_HAND.
     */
    fun nameOf(type: Int): String {
        return if (type == TYPE_UNKNOWN) {
            "FUAIGESTURE_UNKNOWN"
        } else if (type == TYPE_THUMB) {
            "FUAIGESTURE_THUMB"
        } else if (type == TYPE_KORHEART) {
            "FUAIGESTURE_KORHEART"
        } else if (type == TYPE_SIX) {
            "FUAIGESTURE_SIX"
        } else if (type == TYPE_FIST) {
            "FUAIGESTURE_FIST"
        } else if (type == TYPE_PALM) {
            "FUAIGESTURE_PALM"
        } else if (type == TYPE_ONE) {
            "FUAIGESTURE_ONE"
        } else if (type == TYPE_TWO) {
            "FUAIGESTURE_TWO"
        } else if (type == TYPE_OK) {
            "FUAIGESTURE_OK"
        } else if (type == TYPE_ROCK) {
            "FUAIGESTURE_ROCK"
        } else if (type == TYPE_CROSS) {
            "FUAIGESTURE_CROSS"
        } else if (type == TYPE_HOLD) {
            "FUAIGESTURE_HOLD"
        } else if (type == TYPE_GREET) {
            "FUAIGESTURE_GREET"
        } else if (type == TYPE_PHOTO) {
            "FUAIGESTURE_PHOTO"
        } else if (type == TYPE_HEART) {
            "FUAIGESTURE_HEART"
        } else if (type == TYPE_MERGE) {
            "FUAIGESTURE_MERGE"
        } else if (type == TYPE_EIGHT){
            "FUAIGESTURE_EIGHT"
        } else if (type == TYPE_HALFFIST){
            "FUAIGESTURE_HALFFIST"
        } else if (type == TYPE_GUN){
            "FUAIGESTURE_GUN"
        }else{
            "FUAIGESTURE_NO_HAND"
        }
    }


}
