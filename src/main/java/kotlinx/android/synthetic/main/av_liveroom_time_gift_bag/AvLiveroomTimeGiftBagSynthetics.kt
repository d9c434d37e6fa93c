/*
 * Looks up the timed gift bag views (a pager with its page indicator, a close icon and a loading
 * view) through the Fragment's view on each read.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_time_gift_bag

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.indicator_view: com.zhpan.indicator.IndicatorView get() = requireView().findViewById(R.id.indicator_view)
/**
 * Each read returns the same view, so setting a click listener again replaces the previous one.
 */
val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView get() = requireView().findViewById(R.id.iv_close)
val androidx.fragment.app.Fragment.lv_loading: com.sysavik.lib_common.view.widget.refresh.V3LoadingView get() = requireView().findViewById(R.id.lv_loading)
val androidx.fragment.app.Fragment.rp_time_gift_bag: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.rp_time_gift_bag)
