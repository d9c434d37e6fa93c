/*
 * Pairs a city name with its dictionary id, and either may be null.
 */
package com.sysavik.lib_common.bean

data class SquareLocationInfo(
    val cityName:String?,
    val cityNameDictId:Long?
)
