/*
 * Gives Java callers a fixed count of 3 through GuideLimit.getCount(), with no setter.
 */
@file:JvmName("GuideLimit")

package com.sysavik.module_av.mlvb.ui.guide

private var count = 3

public fun getCount(): Int {
    return count
}
