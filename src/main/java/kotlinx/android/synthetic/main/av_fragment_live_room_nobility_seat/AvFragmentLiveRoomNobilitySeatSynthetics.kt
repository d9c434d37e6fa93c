/*
 * Looks up the nobility seat fragment's views, from the profile row (avatar, nickname, nobility,
 * time) to the open, renewal and price controls and the list with its empty_area group. Every
 * getter calls requireView().findViewById on each read and caches nothing. A read before
 * onCreateView returns or after onDestroyView throws IllegalStateException. An id missing from the
 * inflated layout fails the non-null return with a NullPointerException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_fragment_live_room_nobility_seat

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.bv_open_renewal: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bv_open_renewal)
/**
 * cl_action appears only in this package, not in the av_fragment_nobility_seat counterpart.
 */
val androidx.fragment.app.Fragment.cl_action: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_action)
/**
 * empty_area is a ConstraintLayout Group, so setting its visibility changes every view it
 * references at once.
 */
val androidx.fragment.app.Fragment.empty_area: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.empty_area)
val androidx.fragment.app.Fragment.iv_avatar: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.iv_avatar)
val androidx.fragment.app.Fragment.list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.list)
val androidx.fragment.app.Fragment.tv_nickname: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_nickname)
val androidx.fragment.app.Fragment.tv_nobility: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_nobility)
val androidx.fragment.app.Fragment.tv_nobility_experience_period: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_nobility_experience_period)
val androidx.fragment.app.Fragment.tv_nobility_time: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_nobility_time)
val androidx.fragment.app.Fragment.tv_open_giving: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_open_giving)
val androidx.fragment.app.Fragment.tv_open_price: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_open_price)
val androidx.fragment.app.Fragment.tv_open_renewal: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.tv_open_renewal)
