/*
 * Declares the error-action dialog's four TextViews for Activity, Fragment and View receivers,
 * with IDs from com.sysavik.user.R. tvContent and tvTitle are also declared in the
 * donate_pack_error_tips package, so star-importing both packages makes them ambiguous where used.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_dialog_donate_pack_error_action

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_dialog_donate_pack_error_action.xml that the code uses (the plugin is gone).
val Activity.btnCancel: android.widget.TextView get() = findViewById(R.id.btnCancel)
/**
 * On a View receiver these search only that view's subtree; on an Activity they search the whole
 * window.
 */
val Fragment.btnCancel: android.widget.TextView get() = requireView().findViewById(R.id.btnCancel)
val View.btnCancel: android.widget.TextView get() = findViewById(R.id.btnCancel)
/**
 * btnConfirm is also declared as a TextView in the ele_bean_presented package.
 */
val Activity.btnConfirm: android.widget.TextView get() = findViewById(R.id.btnConfirm)
val Fragment.btnConfirm: android.widget.TextView get() = requireView().findViewById(R.id.btnConfirm)
val View.btnConfirm: android.widget.TextView get() = findViewById(R.id.btnConfirm)
val Activity.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val Fragment.tvContent: android.widget.TextView get() = requireView().findViewById(R.id.tvContent)
val View.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
