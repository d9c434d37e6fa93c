/*
 * Declares btnClose as an ImageView and clBg as a ConstraintLayout for Activity, Fragment and View
 * receivers. btnClose is a TextView in the donate_pack_amount_tips package, so the import decides
 * the cast, and a mismatch throws ClassCastException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_dialog_donate_pack_success

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_dialog_donate_pack_success.xml that the code uses (the plugin is gone).
val Activity.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
val Fragment.btnClose: android.widget.ImageView get() = requireView().findViewById(R.id.btnClose)
val View.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
/**
 * Fragment reads use requireView() and throw IllegalStateException outside the view lifetime.
 */
val Activity.clBg: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clBg)
val Fragment.clBg: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clBg)
val View.clBg: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clBg)
