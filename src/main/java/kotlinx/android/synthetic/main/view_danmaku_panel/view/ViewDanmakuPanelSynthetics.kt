@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.view_danmaku_panel.view

import com.sysavik.lib_showme.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.rv_danmaku_skin: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_danmaku_skin)
