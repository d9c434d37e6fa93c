/*
 * Builds the anchor level badge as a SpannableString by setting up a LevelTagSpan. resolveBadgeRes
 * picks the background drawable from growthType and level, and createLevelSpan sets the text,
 * widths, text size and that background. buildLevelTagString fixes the height at d_14 and the text
 * size at d_10, and returns an empty string when growthType is not 2 and level is not positive.
 * buildClickableLevelTag takes its sizes from the caller, always builds the span and attaches a
 * click span. setLevelTag puts the plain badge on a TextView.
 */
package com.sysavik.lib_showme.utils

import android.text.SpannableString
import android.widget.TextView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import app.span.ColorClickableSpan
import app.span.LevelTagSpan
import app.span.TextViewSpanHelper

/**
 * 主播等级/成长值角标。
 * 仅当 level > 0 或 growthType == 2 时展示。
 */
class AnchorLevelTag {
    companion object {

        /**
         * Only index 0 is ever set. A combination that is not listed, such as growthType 1 with
         * level 41 or growthType 0, leaves it as 0, and then no background is set.
         */
        private fun resolveBadgeRes(level: Int, growthType: Int): IntArray {
            val badges = IntArray(2)
            when (growthType) {
                // growthType 1 maps each band of ten levels to a star drawable, e.g. level 15 gets
                // star2.
                1 -> when (level) {
                    in 1..10 -> badges[0] = R.drawable.bg_anchor_level_star1
                    in 11..20 -> badges[0] = R.drawable.bg_anchor_level_star2
                    in 21..30 -> badges[0] = R.drawable.bg_anchor_level_star3
                    in 31..40 -> badges[0] = R.drawable.bg_anchor_level_star4
                }

                2 -> when (level) {
                    // For growthType 2, level 0 reuses star4, the drawable that growthType 1 uses
                    // for levels 31 to 40.
                    0 -> badges[0] = R.drawable.bg_anchor_level_star4
                    1 -> badges[0] = R.drawable.bg_anchor_level_wangzhe
                    2 -> badges[0] = R.drawable.bg_anchor_level_diantang
                    3 -> badges[0] = R.drawable.bg_anchor_level_shishi
                    4 -> badges[0] = R.drawable.bg_anchor_level_chuanqi
                }
            }
            return badges
        }

        private fun getLevelTagSpan(level: Int, growthType: Int): LevelTagSpan =
            createLevelTagSpanWithHeight(
                level,
                ScreenUtils.getDimension(R.dimen.d_14),
                growthType
            )

        private fun createLevelTagSpanWithHeight(
            level: Int,
            height: Int,
            growthType: Int
        ): LevelTagSpan {
            return createLevelSpan(
                level = level,
                height = height,
                levelSize = ScreenUtils.getDimension(R.dimen.d_10),
                growthType = growthType,
                isOwnBroadcast = false
            )
        }

        private fun createLevelSpan(
            level: Int,
            height: Int,
            levelSize: Int,
            growthType: Int,
            isOwnBroadcast: Boolean
        ): LevelTagSpan {
            val badges = resolveBadgeRes(level, growthType)
            // The text is the numeric level unless growthType 2 with a level from 0 to 4 replaces
            // it below.
            var content = level.toString()
            var iconWidth = ScreenUtils.getDimension(R.dimen.d_15).toFloat()
            val leftPaddingSize: Int
            // The flag stays true only for growthType 2 with a level from 1 to 4, the named tiers;
            // every other branch sets it to false.
            var isNoText = true
            val contentWidth: Float

            if (growthType == 2) {
                // With growthType 2, the caller's own broadcast gets the wider d_36 icon and all
                // other cases get d_25.
                iconWidth = if (isOwnBroadcast) {
                    ScreenUtils.getDimension(R.dimen.d_36).toFloat()
                } else {
                    ScreenUtils.getDimension(R.dimen.d_25).toFloat()
                }
                when (level) {
                    // Level 0 shows the text "40" in a fixed d_15 width, on the star4 background
                    // that resolveBadgeRes chose.
                    0 -> {
                        isNoText = false
                        leftPaddingSize = 0
                        content = "40"
                        contentWidth = ScreenUtils.getDimension(R.dimen.d_15).toFloat()
                    }

                    1 -> {
                        leftPaddingSize = ScreenUtils.getDimension(R.dimen.d_3)
                        content = "king"
                        contentWidth = iconWidth
                    }

                    2 -> {
                        leftPaddingSize = ScreenUtils.getDimension(R.dimen.d_3)
                        content = "Palace"
                        contentWidth = iconWidth
                    }

                    3 -> {
                        leftPaddingSize = ScreenUtils.getDimension(R.dimen.d_3)
                        content = "Epic"
                        contentWidth = iconWidth
                    }

                    4 -> {
                        leftPaddingSize = ScreenUtils.getDimension(R.dimen.d_3)
                        content = "Legend"
                        contentWidth = iconWidth
                    }

                    else -> {
                        isNoText = false
                        leftPaddingSize = 0
                        contentWidth = iconWidth
                    }
                }
            } else {
                isNoText = false
                leftPaddingSize = 0
                contentWidth = iconWidth
            }

            // Named tiers shrink the text by d_3, e.g. a levelSize of d_10 becomes d_10 minus d_3.
            val newTextSize = if (isNoText) {
                levelSize - ScreenUtils.getDimension(R.dimen.d_3)
            } else {
                levelSize
            }

            // The height gets d_1 added, and the icon width passed on is leftPaddingSize plus
            // d_14, so named tiers get d_3 more than the other badges.
            val levelSpan = LevelTagSpan(content, isNoText)
                .setHeight((height + ScreenUtils.getDimension(R.dimen.d_1)).toFloat())
                .setRightPadding(ScreenUtils.getDimension(R.dimen.d_3).toFloat())
                .setIconWidth(leftPaddingSize + ScreenUtils.getDimension(R.dimen.d_14).toFloat())
                .setTextSize(newTextSize.toFloat())
                .setTextColor(ScreenUtils.getColor(R.color.cFFFFFF))
                .setContentWidth(contentWidth)
            // Zero means resolveBadgeRes matched no combination, so the span keeps no background
            // image.
            if (badges[0] != 0) {
                levelSpan.setBackground(ScreenUtils.getBitmap(badges[0]))
            }

            // Levels of three or more digits replace whatever contentWidth was chosen above with
            // d_18.
            if (level >= 100) {
                levelSpan.setContentWidth(ScreenUtils.getDimension(R.dimen.d_18).toFloat())
            }
            return levelSpan
        }

        /**
         * 根据等级与成长值类型返回该场景需要展示的角标 SpannableString。
         * 规则：level > 0 才有角标；growthType == 2 允许 level == 0 展示。
         */
        fun buildLevelTagString(level: Int, growthType: Int): SpannableString {
            // For example, growthType 1 with level 0 returns an empty string, while growthType 2
            // with level 0 returns the "40" badge.
            if (growthType != 2 && level <= 0) return SpannableString("")
            return getLevelTagSpan(level, growthType).toSpannable()
        }

        /**
         * 带点击事件的等级角标。
         */
        fun buildClickableLevelTag(
            level: Int,
            growthType: Int,
            height: Int,
            levelSize: Int,
            clickSpan: ColorClickableSpan,
            isOwnBroadcast: Boolean
        ): SpannableString =
            createLevelSpan(level, height, levelSize, growthType, isOwnBroadcast)
                .setClickSpan(clickSpan)
                .toSpannable()

        /** 给 TextView 设置角标，空角标不设置。 */
        fun setLevelTag(view: TextView, level: Int, growthType: Int) {
            // This repeats the guard in buildLevelTagString, so a view with no badge is left as it
            // is instead of being given an empty span.
            if (growthType == 2 || level > 0) {
                TextViewSpanHelper.setSpannableArray(view, buildLevelTagString(level, growthType))
            }
        }
    }
}
