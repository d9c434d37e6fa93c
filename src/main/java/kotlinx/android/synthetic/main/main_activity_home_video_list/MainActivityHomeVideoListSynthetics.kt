/*
 * Gives an Activity typed access to three views by ID; reading any of them before setContentView
 * finds nothing and fails at the read, because the property type is non-null.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.main_activity_home_video_list

import com.sysavik.module_main.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.layout_container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.layout_container)
/**
 * rv_container is looked up anew on each read, so keeping it in a local avoids repeated searches
 * while configuring it.
 */
val android.app.Activity.rv_container: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_container)
val android.app.Activity.title_view: com.sysavik.lib_common.view.widget.TitleView get() = findViewById(R.id.title_view)
