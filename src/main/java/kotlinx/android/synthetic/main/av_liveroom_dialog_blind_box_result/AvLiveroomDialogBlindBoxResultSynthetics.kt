/*
 * Gives the blind box result dialog's Fragment its two result lists, close button, and description
 * and hint texts. Each getter calls requireView(), so reading after the dialog's view is destroyed
 * throws IllegalStateException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_dialog_blind_box_result

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.rv_blind_box_type_one: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_blind_box_type_one)
/**
 * The two RecyclerViews have distinct ids, so each needs its own adapter and layout manager.
 */
val androidx.fragment.app.Fragment.rv_blind_box_type_two: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_blind_box_type_two)
val androidx.fragment.app.Fragment.tv_blind_box_close: android.widget.TextView get() = requireView().findViewById(R.id.tv_blind_box_close)
val androidx.fragment.app.Fragment.tv_blind_box_desc: android.widget.TextView get() = requireView().findViewById(R.id.tv_blind_box_desc)
val androidx.fragment.app.Fragment.tv_blind_box_hint: android.widget.TextView get() = requireView().findViewById(R.id.tv_blind_box_hint)
