/*
 * Looks up the magic crystal exchange dialog's views for its Fragment: award icon and count, gift
 * name, type and value, crystal cost, cancel and sure buttons, the close view and the dialog_bk
 * background. Each getter calls requireView().findViewById with no caching, so it throws
 * IllegalStateException outside the fragment's view lifetime.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.dialog_magic_crystal_exchange

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.award_count: android.widget.TextView get() = requireView().findViewById(R.id.award_count)
val androidx.fragment.app.Fragment.award_icon: android.widget.ImageView get() = requireView().findViewById(R.id.award_icon)
/**
 * btnClose is typed as a plain View, so only View members are reachable without a cast.
 */
val androidx.fragment.app.Fragment.btnClose: android.view.View get() = requireView().findViewById(R.id.btnClose)
val androidx.fragment.app.Fragment.cancel: android.widget.TextView get() = requireView().findViewById(R.id.cancel)
val androidx.fragment.app.Fragment.dialog_bk: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.dialog_bk)
val androidx.fragment.app.Fragment.gift_name: android.widget.TextView get() = requireView().findViewById(R.id.gift_name)
val androidx.fragment.app.Fragment.gift_type_name: android.widget.TextView get() = requireView().findViewById(R.id.gift_type_name)
val androidx.fragment.app.Fragment.gift_value: android.widget.TextView get() = requireView().findViewById(R.id.gift_value)
val androidx.fragment.app.Fragment.magic_crystal_cost: android.widget.TextView get() = requireView().findViewById(R.id.magic_crystal_cost)
val androidx.fragment.app.Fragment.sure: android.widget.TextView get() = requireView().findViewById(R.id.sure)
