/*
 * Pairs a numeric app ID with its sign string as one data object.
 */
package app.push

data class ZegoSdkInitConfig(
    val appID: Long,
    val appSign: String
)
