/*
 * Finds three child views by ID inside any View, such as the root inflated from the gifts-pool
 * layout; each read repeats findViewById on the receiver's subtree.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.layout_anim_magic_divination_gifts_pool.view

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.img_good: android.widget.ImageView get() = findViewById(R.id.img_good)
val android.view.View.motion_gifts_pool: androidx.constraintlayout.motion.widget.MotionLayout get() = findViewById(R.id.motion_gifts_pool)
val android.view.View.tv_good_name: android.widget.TextView get() = findViewById(R.id.tv_good_name)
