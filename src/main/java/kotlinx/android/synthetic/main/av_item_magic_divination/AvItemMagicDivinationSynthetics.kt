/*
 * Looks up the magic divination item's gift pool and three image layers from the Fragment's whole
 * view. findViewById returns the first match in the tree, so if this layout appears more than once
 * the getters reach only one copy.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_item_magic_divination

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.gifts_pool: com.sysavik.module_av.mlvb.ui.widget.AnimMagicDivinationGiftsPool get() = requireView().findViewById(R.id.gifts_pool)
val androidx.fragment.app.Fragment.ivBottom: android.widget.ImageView get() = requireView().findViewById(R.id.ivBottom)
val androidx.fragment.app.Fragment.ivMiddle: android.widget.ImageView get() = requireView().findViewById(R.id.ivMiddle)
val androidx.fragment.app.Fragment.ivTop: android.widget.ImageView get() = requireView().findViewById(R.id.ivTop)
