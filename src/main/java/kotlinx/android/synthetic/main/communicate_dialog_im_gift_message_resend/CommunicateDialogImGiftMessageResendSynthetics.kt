@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_dialog_im_gift_message_resend

import androidx.fragment.app.Fragment
import com.sysavik.communicate.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val Fragment.btnCancel: android.widget.TextView get() = requireView().findViewById(R.id.btnCancel)
val Fragment.btnResend: android.widget.TextView get() = requireView().findViewById(R.id.btnResend)
