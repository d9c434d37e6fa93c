/*
 * Declares lly_layout, tab_layout_ranking and vp_content for Activity, Fragment and View
 * receivers, with IDs from com.sysavik.lib_showme.R. The declared type is cast on each read, so a
 * view with the ID but another class throws ClassCastException. An ID absent from the searched
 * tree fails at the read rather than returning null, because the property type is non-null.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.fragment_ranking_streamer_pk_container

import com.sysavik.lib_showme.R

// The Kotlin Android Extensions properties of fragment_ranking_streamer_pk_container.xml that the code uses (the plugin is gone).
val android.app.Activity.lly_layout: android.widget.LinearLayout get() = findViewById(R.id.lly_layout)
/**
 * Searches only the fragment's own view tree, while the Activity getter above searches the whole
 * window and can return a matching view that belongs to another fragment.
 */
val androidx.fragment.app.Fragment.lly_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.lly_layout)
val android.view.View.lly_layout: android.widget.LinearLayout get() = findViewById(R.id.lly_layout)
val android.app.Activity.tab_layout_ranking: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_layout_ranking)
val androidx.fragment.app.Fragment.tab_layout_ranking: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.tab_layout_ranking)
val android.view.View.tab_layout_ranking: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = findViewById(R.id.tab_layout_ranking)
val android.app.Activity.vp_content: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_content)
val androidx.fragment.app.Fragment.vp_content: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vp_content)
val android.view.View.vp_content: androidx.viewpager2.widget.ViewPager2 get() = findViewById(R.id.vp_content)
