package player

import android.view.View

/** Bus interface: a player view has left the window; tag names the kind of view. */
interface PlayerViewDetachListener {
    fun onDetached(view: View, tag: String)
}
