/*
 * Resolves the divination list dialog's views from the Fragment's current view on each access. The
 * self row (clSelf with avatar, name, rank and count) and the tabLayout and viewPager pair are
 * separate lookups, each throwing if requireView() finds no view.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_magic_divine_divination_list

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.btnBack: android.view.View get() = requireView().findViewById(R.id.btnBack)
val androidx.fragment.app.Fragment.btnIntroduction: android.widget.ImageView get() = requireView().findViewById(R.id.btnIntroduction)
val androidx.fragment.app.Fragment.clSelf: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clSelf)
val androidx.fragment.app.Fragment.ivSelfAvatar: android.widget.ImageView get() = requireView().findViewById(R.id.ivSelfAvatar)
/**
 * Here tabLayout is typed AwardSegmentTabLayout, unlike the DslTabLayout property of the same name
 * in the live room audience package, so the import chosen decides the type.
 */
val androidx.fragment.app.Fragment.tabLayout: com.sysavik.lib_common.view.tablayout.AwardSegmentTabLayout get() = requireView().findViewById(R.id.tabLayout)
val androidx.fragment.app.Fragment.tvSelfDivinationNum: android.widget.TextView get() = requireView().findViewById(R.id.tvSelfDivinationNum)
val androidx.fragment.app.Fragment.tvSelfName: android.widget.TextView get() = requireView().findViewById(R.id.tvSelfName)
val androidx.fragment.app.Fragment.tvSelfRank: android.widget.TextView get() = requireView().findViewById(R.id.tvSelfRank)
val androidx.fragment.app.Fragment.viewPager: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.viewPager)
