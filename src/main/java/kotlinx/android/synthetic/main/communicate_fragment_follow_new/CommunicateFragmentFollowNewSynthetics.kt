/*
 * Exposes the follow page's tab strip and pager for Activity, Fragment and View receivers, each
 * reading the view anew through findViewById.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_fragment_follow_new

import com.sysavik.communicate.R

// The Kotlin Android Extensions properties of communicate_fragment_follow_new.xml that the code uses (the plugin is gone).
val android.app.Activity.tab_follows: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_follows)
/**
 * tab_follows and vp_container are separate lookups, and linking the DslTabLayout to the
 * ViewPager2 is not done by these getters.
 */
val androidx.fragment.app.Fragment.tab_follows: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.tab_follows)
val android.view.View.tab_follows: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_follows)
val android.app.Activity.vp_container: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_container)
val androidx.fragment.app.Fragment.vp_container: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vp_container)
val android.view.View.vp_container: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_container)
