/*
 * Exposes the ele bean gift dialog's views to its Fragment only: close and confirm buttons, amount
 * input and title, balance, user avatar and name. Each getter calls requireView() then
 * findViewById.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_dialog_chat_ele_bean_presented

import androidx.fragment.app.Fragment
import com.sysavik.communicate.R

// The Kotlin Android Extensions properties of communicate_dialog_chat_ele_bean_presented.xml that the code uses (the plugin is gone).
val Fragment.btnClose: android.widget.ImageView get() = requireView().findViewById(R.id.btnClose)
val Fragment.btnConfirm: android.widget.TextView get() = requireView().findViewById(R.id.btnConfirm)
/**
 * This returns the EditText itself; turning its text into an amount is left to the caller, and an
 * empty field yields an empty string.
 */
val Fragment.etInputAmount: android.widget.EditText get() = requireView().findViewById(R.id.etInputAmount)
val Fragment.ivUserAvatar: com.sysavik.lib_common.view.widget.CircleImageView get() = requireView().findViewById(R.id.ivUserAvatar)
val Fragment.tvAmountTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvAmountTitle)
val Fragment.tvBalance: android.widget.TextView get() = requireView().findViewById(R.id.tvBalance)
val Fragment.tvUserName: android.widget.TextView get() = requireView().findViewById(R.id.tvUserName)
