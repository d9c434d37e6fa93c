package event

/**
 * Who follows whom in an official channel room: an audience member following the current
 * streamer, or a streamer following the official channel.
 */
enum class FollowEventType {
    AUDIENCE_FOLLOW_STREAMER,
    STREAMER_FOLLOW_OFFICIAL
}
