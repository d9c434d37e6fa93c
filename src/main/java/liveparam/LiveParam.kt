package liveparam

import java.io.Serializable

/**
 * Start parameters of a streamer page, passed in the intent extra "StreamerliveTypeData";
 * autoLive starts the stream as soon as the page is ready.
 */
open class LiveParam(var autoLive: Boolean = false) : Serializable {
    /** Starts pushing at once (the StartPush event), without the preview's confirmation. */
    var jump321Counting: Boolean = false
}
