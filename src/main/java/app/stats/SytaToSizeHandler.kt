/*
 * Keeps one text per session key in insertion order and renders the texts as blocks separated by
 * blank lines, notifying an optional listener after each change.
 */
package app.stats

import app.sytato.SytaToInfo

class SytaToSizeHandler {

    private var onChangeListener: (() -> Unit)? = null

    private var mapSessionId2Fps = linkedMapOf<String, String>()

    fun updateText(key: String? = null, text: String? = null) {
        // Only keys that are already tracked are updated, yet the listener fires regardless.
        key?.takeIf {
            it.isNotEmpty() && mapSessionId2Fps[it] != null
        }?.let {
            mapSessionId2Fps[it] = text ?: "???"
        }
        onChangeListener?.invoke()
    }


    fun retainSessions(map: Map<String, SytaToInfo>, oldSize: Int) {
        // Surviving keys keep their text, while new keys start as pulling.
        mapSessionId2Fps = LinkedHashMap(map.keys.map { it to (mapSessionId2Fps[it] ?: "pulling") }.toMap())
        onChangeListener?.invoke()
    }

    fun setOnChangeListener(onChangeListener: (() -> Unit)?) {
        this.onChangeListener = onChangeListener
    }

    override fun toString(): String {
        return buildString {
            mapSessionId2Fps.forEach {
                if (isNotEmpty()) {
                    append("\n\n")
                }
                append(it.value)
            }
        }
    }
}
