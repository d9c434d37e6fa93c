/*
 * Converts SdkType to integer codes and back: 0, 2 and 3 round-trip, other types give -1, and any
 * other code, -1 included, gives null; the object wraps both.
 */
package com.sysavik.module_av.mlvb.murphy

import app.push.SdkType

fun SdkType.toCode(): Int = when (this) {
    SdkType.TencentLiteAvSdk -> 0
    SdkType.Zego -> 2
    SdkType.TencentLiteAvSdkV2 -> 3
    else -> -1
}

fun Int.fromCode(): SdkType? = when (this) {
    0 -> SdkType.TencentLiteAvSdk
    2 -> SdkType.Zego
    3 -> SdkType.TencentLiteAvSdkV2
    else -> null
}

object SdkTypeMapper {
    fun toCode(type: SdkType): Int = type.toCode()
    fun fromCode(code: Int): SdkType? = code.fromCode()
    fun getSdkTypeFromCode(code: Int): SdkType? = code.fromCode()
}
