@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_fragment_liveroom_popup_play_fun_more

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.rv_fun_more: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_fun_more)
