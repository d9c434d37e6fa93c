@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_popup_play_fun_more

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.vp_fun_more: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.vp_fun_more)
