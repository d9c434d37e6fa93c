@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_fishing_game

import com.sysavik.lib_showme.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.fgv_fishing_game: com.sysavik.lib_showme.view.widget.FishingGameView get() = requireView().findViewById(R.id.fgv_fishing_game)
val androidx.fragment.app.Fragment.view_touch_external: android.view.View get() = requireView().findViewById(R.id.view_touch_external)
