/*
 * Declares six views of the ele-bean screen for Activity, Fragment and View receivers, with IDs
 * from com.sysavik.user.R. Five are TextViews; elebean_excharge is a BackgroundView from
 * lib_common, so it cannot be used as a TextView. Each read runs findViewById again and caches
 * nothing.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_my_ele_bean

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_my_ele_bean.xml that the code uses (the plugin is gone).
val Activity.ele_bean_presented: android.widget.TextView get() = findViewById(R.id.ele_bean_presented)
/**
 * Read before the fragment has a view, or after that view is destroyed, this throws
 * IllegalStateException from requireView().
 */
val Fragment.ele_bean_presented: android.widget.TextView get() = requireView().findViewById(R.id.ele_bean_presented)
val View.ele_bean_presented: android.widget.TextView get() = findViewById(R.id.ele_bean_presented)
/**
 * elebean_count and ele_bean_presented are separate IDs despite their similar names; both are
 * TextViews, so swapping them compiles and reads a different view without any error.
 */
val Activity.elebean_count: android.widget.TextView get() = findViewById(R.id.elebean_count)
val Fragment.elebean_count: android.widget.TextView get() = requireView().findViewById(R.id.elebean_count)
val View.elebean_count: android.widget.TextView get() = findViewById(R.id.elebean_count)
val Activity.elebean_detail: android.widget.TextView get() = findViewById(R.id.elebean_detail)
val Fragment.elebean_detail: android.widget.TextView get() = requireView().findViewById(R.id.elebean_detail)
val View.elebean_detail: android.widget.TextView get() = findViewById(R.id.elebean_detail)
/**
 * A view at this ID that is not a BackgroundView or a subclass makes the read throw
 * ClassCastException.
 */
val Activity.elebean_excharge: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.elebean_excharge)
val Fragment.elebean_excharge: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.elebean_excharge)
val View.elebean_excharge: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.elebean_excharge)
val Activity.elebean_frozen_tip: android.widget.TextView get() = findViewById(R.id.elebean_frozen_tip)
val Fragment.elebean_frozen_tip: android.widget.TextView get() = requireView().findViewById(R.id.elebean_frozen_tip)
val View.elebean_frozen_tip: android.widget.TextView get() = findViewById(R.id.elebean_frozen_tip)
val Activity.elebean_packet: android.widget.TextView get() = findViewById(R.id.elebean_packet)
val Fragment.elebean_packet: android.widget.TextView get() = requireView().findViewById(R.id.elebean_packet)
val View.elebean_packet: android.widget.TextView get() = findViewById(R.id.elebean_packet)
