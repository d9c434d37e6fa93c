/*
 * Pairs a licence URL with its key as one data object.
 */
package app.push

data class TencentSdkInitConfig(
    val liveLicenceUrl: String,
    val liveKey: String
)
