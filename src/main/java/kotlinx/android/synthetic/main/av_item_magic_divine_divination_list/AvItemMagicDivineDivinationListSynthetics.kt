/*
 * Reads the divination list item's rank row, first-place avatar and nickname, and end-time texts
 * through the Fragment's view, each read a fresh findViewById after requireView().
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_item_magic_divine_divination_list

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.llRank: android.widget.LinearLayout get() = requireView().findViewById(R.id.llRank)
val androidx.fragment.app.Fragment.ivFirstAvatar: android.widget.ImageView get() = requireView().findViewById(R.id.ivFirstAvatar)
val androidx.fragment.app.Fragment.tvFirstNickname: android.widget.TextView get() = requireView().findViewById(R.id.tvFirstNickname)
val androidx.fragment.app.Fragment.tvEndTime: android.widget.TextView get() = requireView().findViewById(R.id.tvEndTime)
/**
 * Being a getter, this can be read on every countdown tick, but each tick walks the view tree
 * again.
 */
val androidx.fragment.app.Fragment.tvEndTimeCountDown: android.widget.TextView get() = requireView().findViewById(R.id.tvEndTimeCountDown)
