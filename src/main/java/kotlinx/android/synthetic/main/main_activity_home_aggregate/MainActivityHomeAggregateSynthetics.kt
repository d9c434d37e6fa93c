/*
 * Gives an Activity typed access to three views by ID; there are no Fragment or View getters here,
 * so a fragment reaches them only through its Activity, and only after setContentView has run.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.main_activity_home_aggregate

import com.sysavik.module_main.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.frame_container: android.widget.FrameLayout get() = findViewById(R.id.frame_container)
val android.app.Activity.layout_container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.layout_container)
val android.app.Activity.title_view: com.sysavik.lib_common.view.widget.TitleView get() = findViewById(R.id.title_view)
