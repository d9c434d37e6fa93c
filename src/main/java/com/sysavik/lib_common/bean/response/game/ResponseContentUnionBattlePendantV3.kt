/*
 * Gson-mapped layout settings for a pendant that can nest one sub pendant of the same type. The
 * derived getters merge the two levels: position falls back to the sub pendant, while narrow takes
 * the larger of both values.
 */
package com.sysavik.lib_common.bean.response.game

import com.google.gson.annotations.SerializedName
import kotlin.math.max

data class ResponseContentUnionBattlePendantV3(
	@SerializedName("subPendant") val subPendant: ResponseContentUnionBattlePendantV3? = null,
	@SerializedName("list") val list: MutableList<ResponseContentUnionBattlePendant>? = arrayListOf(),
	@SerializedName("position") val position: Int? = 0,
	val showNum: Int? = 0,
	@SerializedName("minWidth") val minWidth: Int? = 0,
	@SerializedName("minHigh") val minHigh: Int? = 0,
	@SerializedName("maxWidth") val maxWidth: Int? = 0,
	@SerializedName("maxHigh") val maxHigh: Int? = 0,
	@SerializedName("topPadding") val topPadding: Int? = 0,
	@SerializedName("bottomPadding") val bottomPadding: Int? = 0,
	@SerializedName("leftPadding") val leftPadding: Int? = 0,
	@SerializedName("rightPadding") val rightPadding: Int? = 0,
	@SerializedName("narrow") val narrow: Int? = 0,
	@SerializedName("autoSlide") val autoSlide: Int? = 0,
	@SerializedName("spacing") val spacing: Int? = 0,
	@SerializedName("subPendantChange") val subPendantChange: Int? = 0,
	val autoSlideRate: Int? = 5,
){
	/** Own position, or the sub pendant's when this one has none. */
	val targetPosition:Int
		get() {
			// A null or zero own position counts as missing, so position 0 with a sub pendant at 3
			// yields 3, and with no sub pendant it yields 0.
			val load = (if (isPositionEmpty()) subPendant?.position else position) ?: 0
			return load
		}

	val targetNarrow:Int
		get() {
			// Nulls count as 0, so narrow values of 1 and null give 1.
			val narrow = max(subPendant?.narrow?:0, narrow?:0)
			return narrow
		}

	fun isPositionEmpty():Boolean{
		// Null and 0 are treated alike as having no position.
		return position?:0 == 0
	}
}
