/*
 * Lists the stream kinds, each carrying its lowercase protocol label in typename.
 */
package app.push

enum class StreamType(val typename: String) {
    UNKNOW("unknow"), RTC("rtc"), RTMP("rtmp"), HTTP_FLV("http-flv")

}
