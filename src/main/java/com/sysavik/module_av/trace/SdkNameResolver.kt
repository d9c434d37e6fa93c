/*
 * Maps an SDK description string to a short SDK name by substring match, or returns an empty
 * string when neither marker appears.
 */
package com.sysavik.module_av.trace

/**
 * 统一解析直播 SDK 名称
 */
fun resolveSdkName(
    currentSDK: String,
): String {
    var sdkName = ""
     // The first check wins if both markers appear.
     if (currentSDK.contains("Tencent")) {
         sdkName = "Tencent"
    } else if (currentSDK.contains("Zego")) {
        sdkName = "Zego"
    }
    return sdkName
}
