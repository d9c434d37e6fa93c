/*
 * Lists four codec choices as plain constants with no attached values.
 */
package app.push

enum class VideoCodec {
    H264,
    H265,
    VP8,
    SVC
}
