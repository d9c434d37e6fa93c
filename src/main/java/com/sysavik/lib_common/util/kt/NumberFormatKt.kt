package com.sysavik.lib_common.util.kt

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Built on first use and never guarded, so these shared formatters must only be touched from one
 * thread; each call also resets the rounding mode.
 */
private val twoDecimalFormat by lazy(LazyThreadSafetyMode.NONE) {
    DecimalFormat("0.00")
}

private val oneDecimalFormat by lazy(LazyThreadSafetyMode.NONE) {
    DecimalFormat("0.0")
}

private val optionalOneDecimalFormat by lazy(LazyThreadSafetyMode.NONE) {
    DecimalFormat("0.#")
}

private val optionalTwoDecimalFormat by lazy(LazyThreadSafetyMode.NONE) {
    DecimalFormat("0.##")
}

/**
 * 当值大于等于i时执行cb，
 * 当值小于i时，如果elsecb不为空执行elsecb
 */
fun Int.whenAtLeast(i: Int, cb: (Int) -> Unit, elsecb: ((Int) -> Unit)? = null): Int {
    if (this >= i) {
        cb(this)
    } else {
        elsecb?.invoke(this)
    }

    return this
}

/**
 * 当值大于i时执行cb，
 * 当值小于等于i时，如果elsecb不为空执行elsecb
 */
fun Int.whenAbove(i: Int, cb: (Int) -> Unit, elsecb: ((Int) -> Unit)? = null): Int {
    if (this > i) {
        cb(this)
    } else {
        elsecb?.invoke(this)
    }

    return this
}

/**
 * 用于判断值是否在指定范围(开区间)内，端点为空时视为不限
 * @param leftOpen 范围的左端点
 * @param rightOpen 范围的右端点
 * @param offset 偏移量
 */
fun Long.isWithinOpenRange(leftOpen: Long?, rightOpen: Long?, offset: Long): Boolean {
    // A null end means no bound; otherwise the range widens by offset on each side, e.g. left 10,
    // right 20, offset 2 gives 9..<22, so 9 through 21 pass.
    val actualLeft: Long = if (leftOpen == null) Long.MIN_VALUE else leftOpen - offset
    val actualRight: Long = if (rightOpen == null) Long.MAX_VALUE else rightOpen + offset

    // 判断值是否在指定范围内
    return this in (actualLeft + 1)..<actualRight
}

/**
 * 用于判断值是否大于等于指定值
 * @param left 比较值
 */
fun Long.isAtLeastLong(left: Long): Boolean {
    val actualLeft: Long = left

    // 判断值是否大于等于指定值
    return this >= actualLeft
}

/**
 * 获取值基于系统默认哈希的哈希值
 */
fun Any.identityHash(): Int {
    return System.identityHashCode(this)
}


/**
 * 格式化两位小数，默认为四舍五入保留
 *
 * @param mode [RoundingMode] 指定处理方式
 * @receiver Number
 * @return String
 */
fun Number.formatTwoDecimals(mode: RoundingMode = RoundingMode.HALF_UP): String {
    // The mode stays on the shared formatter, so every call sets it before formatting.
    twoDecimalFormat.roundingMode = mode
    return twoDecimalFormat.format(this)
}

/**
 * 格式化最多一位小数，不足不补0
 *
 * @param mode [RoundingMode] 指定处理方式
 * @receiver Number
 * @return String
 */
fun Number.formatOneDecimal(mode: RoundingMode): String {
    // Pattern "0.#" drops a trailing zero, e.g. 2.04 with HALF_UP gives "2", 2.06 gives "2.1".
    optionalOneDecimalFormat.roundingMode = mode
    return optionalOneDecimalFormat.format(this)
}

/**
 * 格式化最多两位小数，不足不补0
 *
 * @param mode [RoundingMode] 指定处理方式
 * @receiver Number
 * @return String
 */
fun Number.formatOptionalTwoDecimal(mode: RoundingMode): String {
    // Pattern "0.##" drops trailing zeros, e.g. 1.50 gives "1.5" and 3.0 gives "3".
    optionalTwoDecimalFormat.roundingMode = mode
    return optionalTwoDecimalFormat.format(this)
}

/**
 * 是否至少为某值
 *
 * @param value Int
 * @receiver Int
 * @return Boolean
 */
fun Int.isAtLeast(value: Int): Boolean {
    return this >= value
}

/**
 * 是否小于某值
 *
 * @param value Int
 * @receiver Int
 * @return Boolean
 */
fun Int.isLessThan(value: Int): Boolean {
    return this < value
}
