/*
 * Limits encoding to two formats, H264 and H265, with no attached values.
 */
package app.push

enum class VideoEncodeType {
    H264,
    H265
}
