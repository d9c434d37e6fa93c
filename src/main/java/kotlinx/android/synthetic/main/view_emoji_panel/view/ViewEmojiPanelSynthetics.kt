@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.view_emoji_panel.view

import com.sysavik.lib_showme.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.rv_emoji: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_emoji)
val android.view.View.rv_emoji_bar: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_emoji_bar)
