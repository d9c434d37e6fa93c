/*
 * Holds a WeekStarName list and a rank that defaults to 1, not 0.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.campaign

import com.google.gson.annotations.SerializedName

data class SourceData(@SerializedName("listName") var listName: List<WeekStarName>? = null, @SerializedName("rank") var rank: Int = 1)
