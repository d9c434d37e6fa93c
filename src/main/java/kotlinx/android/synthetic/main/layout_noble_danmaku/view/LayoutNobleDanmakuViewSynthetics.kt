/*
 * Reads the views of a noble danmaku item by ID from any View, with IDs from
 * com.sysavik.showme.av.R. Several declared types are widgets from module_av, so the layout must
 * hold exactly those classes or subclasses at these IDs, or a read throws ClassCastException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.layout_noble_danmaku.view

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.animate_view: com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView get() = findViewById(R.id.animate_view)
val android.view.View.cl_danmaku_bg: com.sysavik.module_av.mlvb.ui.widget.WrapWidthConstraintLayout get() = findViewById(R.id.cl_danmaku_bg)
val android.view.View.iv_badge: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_badge)
val android.view.View.iv_noble_avatar: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_noble_avatar)
val android.view.View.iv_noble_avatar_border: androidx.appcompat.widget.AppCompatImageView get() = findViewById(R.id.iv_noble_avatar_border)
/**
 * Each read is a new tree search, so a bind step that touches several of these views pays one
 * search per property access.
 */
val android.view.View.noble_container: com.sysavik.module_av.mlvb.ui.floatview.WrapWidthFrameLayout get() = findViewById(R.id.noble_container)
val android.view.View.tv_nickname: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_nickname)
val android.view.View.tv_noble_msg: com.sysavik.module_av.mlvb.ui.widget.InfiniteTextView get() = findViewById(R.id.tv_noble_msg)
