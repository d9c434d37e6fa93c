@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_live_room_audience

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.tabLayout: com.sysavik.lib_common.view.widget.tablayout.DslTabLayout get() = requireView().findViewById(R.id.tabLayout)
val androidx.fragment.app.Fragment.viewPager: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(R.id.viewPager)
