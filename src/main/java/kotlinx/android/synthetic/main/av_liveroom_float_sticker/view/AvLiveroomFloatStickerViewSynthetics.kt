/*
 * Finds the floating sticker's TouchMoveLayout container and two texts under a given View. Unlike
 * the Fragment variants it skips requireView(), so it works on an inflated view that is not yet
 * attached.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_float_sticker.view

import android.widget.TextView
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout
import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.rl_sticker_container: TouchMoveLayout get() = findViewById(R.id.rl_sticker_container)
val android.view.View.tv_move_hint: TextView get() = findViewById(R.id.tv_move_hint)
val android.view.View.tv_sticker_container: TextView get() = findViewById(R.id.tv_sticker_container)
