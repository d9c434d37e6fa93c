/*
 * Tracks which switch names are on for each stream tag, keeping one set of names per tag.
 */
package stream2

import log.Logger

class StreamSwitchRegistry(private val TAG: String) {
    private val streamSwitches = mutableMapOf<String, MutableSet<String>>()

    /**
     * A tag counts as having switches only if its set exists and is non-empty.
     */
    fun hasSwitches(streamTag: String): Boolean {
        return streamSwitches[streamTag]?.isNotEmpty() ?: false
    }

    /**
     * Returns true only when a set changed. An empty tag or name is rejected, turning on an
     * already-on name returns false, and turning off an absent name returns false.
     */
    fun setStreamSwitch(streamTag: String, switchName: String, onOrOff: Boolean): Boolean {
        if (switchName.isEmpty()) {
            return false
        }

        if (streamTag.isEmpty()) {
            return false
        }

        Logger.d(TAG, "[setStreamSwitchMark][$streamTag][$switchName] onOrOff=$onOrOff")

        return if (onOrOff) {
            streamSwitches.getOrPut(streamTag) {
                mutableSetOf()
            }.add(switchName)
        } else {
            // A set emptied here stays in the map, which is why hasSwitches checks emptiness
            // rather than presence.
            streamSwitches[streamTag]?.remove(switchName) ?: false
        }
    }
}
