/*
 * Looks up title bar views by ID inside a given View, resolving IDs through
 * com.sysavik.communicate.R.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.layout_titlebar.view

import com.sysavik.communicate.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.root: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.root)
/**
 * If a screen holds two title bars, call these on the bar's own root, since a search started
 * higher up returns whichever match it reaches first.
 */
val android.view.View.btn_back: android.widget.RelativeLayout get() = findViewById(R.id.btn_back)
val android.view.View.iv_follow_status: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_follow_status)
val android.view.View.iv_more: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_more)
val android.view.View.tv_title: android.widget.TextView get() = findViewById(R.id.tv_title)
