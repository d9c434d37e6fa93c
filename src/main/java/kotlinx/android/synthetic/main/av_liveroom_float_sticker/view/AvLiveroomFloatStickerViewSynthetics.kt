@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_float_sticker.view

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.rl_sticker_container: android.view.View get() = findViewById(R.id.rl_sticker_container)
val android.view.View.tv_move_hint: android.view.View get() = findViewById(R.id.tv_move_hint)
val android.view.View.tv_sticker_container: android.view.View get() = findViewById(R.id.tv_sticker_container)
