/*
 * Declares btnClose and tvTips, both TextViews, for Activity, Fragment and View receivers.
 * btnClose is an ImageView in the donate_pack_success and ele_bean_presented packages and uses the
 * same ID, so reading this version on those layouts throws ClassCastException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_dialog_donate_pack_amount_tips

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_dialog_donate_pack_amount_tips.xml that the code uses (the plugin is gone).
val Activity.btnClose: android.widget.TextView get() = findViewById(R.id.btnClose)
val Fragment.btnClose: android.widget.TextView get() = requireView().findViewById(R.id.btnClose)
val View.btnClose: android.widget.TextView get() = findViewById(R.id.btnClose)
val Activity.tvTips: android.widget.TextView get() = findViewById(R.id.tvTips)
val Fragment.tvTips: android.widget.TextView get() = requireView().findViewById(R.id.tvTips)
val View.tvTips: android.widget.TextView get() = findViewById(R.id.tvTips)
