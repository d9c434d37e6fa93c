/*
 * Gives an Activity typed access to four views by ID from com.sysavik.module_main.R.
 * layout_container and title_view are also declared in the home_aggregate and home_video_list
 * packages, so star-importing two of these packages in one file makes those names ambiguous where
 * used.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.main_activity_home_region

import com.sysavik.module_main.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.layout_container: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.layout_container)
val android.app.Activity.region_tabs: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.region_tabs)
val android.app.Activity.title_view: com.sysavik.lib_common.view.widget.TitleView get() = findViewById(R.id.title_view)
val android.app.Activity.vp_home_region: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_home_region)
