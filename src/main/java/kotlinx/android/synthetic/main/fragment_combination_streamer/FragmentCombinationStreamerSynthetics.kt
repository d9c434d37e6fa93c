/*
 * Exposes the combination streamer ranking views (a detail icon, a rounded background image, a
 * level tab strip and a ranking pager) for Activity, Fragment and View receivers, taking R from
 * com.sysavik.lib_showme. Inside a Fragment the implicit receiver selects the Fragment overload.
 * On a View receiver the search covers only that view and its children. Every read repeats
 * findViewById, and no result is cached.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.fragment_combination_streamer

import com.sysavik.lib_showme.R

// The Kotlin Android Extensions properties of fragment_combination_streamer.xml that the code uses (the plugin is gone).
val android.app.Activity.iv_hot_list_detail: android.widget.ImageView get() = findViewById(R.id.iv_hot_list_detail)
val androidx.fragment.app.Fragment.iv_hot_list_detail: android.widget.ImageView get() = requireView().findViewById(R.id.iv_hot_list_detail)
val android.view.View.iv_hot_list_detail: android.widget.ImageView get() = findViewById(R.id.iv_hot_list_detail)
/**
 * iv_ranking_bg is a ClipRoundImageView, so a view of another class under this id throws
 * ClassCastException when read.
 */
val android.app.Activity.iv_ranking_bg: com.sysavik.lib_common.view.widget.ClipRoundImageView get() = findViewById(R.id.iv_ranking_bg)
val androidx.fragment.app.Fragment.iv_ranking_bg: com.sysavik.lib_common.view.widget.ClipRoundImageView get() = requireView().findViewById(R.id.iv_ranking_bg)
val android.view.View.iv_ranking_bg: com.sysavik.lib_common.view.widget.ClipRoundImageView get() = findViewById(R.id.iv_ranking_bg)
val android.app.Activity.tab_layout_level: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_layout_level)
val androidx.fragment.app.Fragment.tab_layout_level: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.tab_layout_level)
val android.view.View.tab_layout_level: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_layout_level)
val android.app.Activity.vp_ranking: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_ranking)
val androidx.fragment.app.Fragment.vp_ranking: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vp_ranking)
val android.view.View.vp_ranking: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_ranking)
