/*
 * Declares four views for Activity, Fragment and View receivers, with IDs from com.sysavik.user.R:
 * a back ImageView, a RelativeLayout container, a DslTabLayout and a ViewPager2. Each read runs
 * findViewById again and caches nothing.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_star_and_luckly_bean

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_star_and_luckly_bean.xml that the code uses (the plugin is gone).
val Activity.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
val Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById(R.id.iv_back)
val View.iv_back: android.widget.ImageView get() = findViewById(R.id.iv_back)
/**
 * The Activity getter searches the whole window, the Fragment getter only the fragment's view, and
 * the View getter the receiver's subtree.
 */
val Activity.rl_container: android.widget.RelativeLayout get() = findViewById(R.id.rl_container)
val Fragment.rl_container: android.widget.RelativeLayout get() = requireView().findViewById(R.id.rl_container)
val View.rl_container: android.widget.RelativeLayout get() = findViewById(R.id.rl_container)
val Activity.view_tab: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.view_tab)
val Fragment.view_tab: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.view_tab)
val View.view_tab: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.view_tab)
/**
 * The view at this ID must be a ViewPager2, or the read throws ClassCastException.
 */
val Activity.vp_layout_detail: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_layout_detail)
val Fragment.vp_layout_detail: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vp_layout_detail)
val View.vp_layout_detail: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_layout_detail)
