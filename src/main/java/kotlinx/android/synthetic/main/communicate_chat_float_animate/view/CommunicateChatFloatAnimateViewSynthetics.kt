@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_chat_float_animate.view

import com.sysavik.communicate.R
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.giftAnimateView: LiveRoomAnimateView get() = findViewById(R.id.giftAnimateView)
