/*
 * Reads four child views of a flipper item by ID, searching only the receiver and its descendants,
 * so it has to be called on the item's own view.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.layout_flipper_item.view

import com.sysavik.lib_showme.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.bv_root: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.bv_root)
/**
 * The view at iv_icon must be an AppCompatImageView or a subclass, or the read throws
 * ClassCastException.
 */
val android.view.View.iv_icon: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_icon)
val android.view.View.iv_icon_arrow: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_icon_arrow)
val android.view.View.tv_content: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_content)
