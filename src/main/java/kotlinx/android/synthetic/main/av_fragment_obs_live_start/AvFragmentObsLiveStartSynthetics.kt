/*
 * Binds the OBS live start fragment's views: the close button, mode pager, rule text, start
 * button, share container, push URL tabs and refresh text. Each getter reruns
 * requireView().findViewById, so reading one in a callback after the view is destroyed throws.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_fragment_obs_live_start

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.av_room_preview_close: android.widget.ImageView get() = requireView().findViewById(R.id.av_room_preview_close)
val androidx.fragment.app.Fragment.obs_mode_viewpager: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.obs_mode_viewpager)
val androidx.fragment.app.Fragment.preview_rule: android.widget.TextView get() = requireView().findViewById(R.id.preview_rule)
val androidx.fragment.app.Fragment.preview_start: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.preview_start)
val androidx.fragment.app.Fragment.share_container: android.widget.FrameLayout get() = requireView().findViewById(R.id.share_container)
/**
 * tab_push_url is a DslTabLayout separate from obs_mode_viewpager, and these getters do not link
 * the two.
 */
val androidx.fragment.app.Fragment.tab_push_url: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.tab_push_url)
val androidx.fragment.app.Fragment.tv_refresh: android.widget.TextView get() = requireView().findViewById(R.id.tv_refresh)
