@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_elebean_intro_dialog_fragment

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_elebean_intro_dialog_fragment.xml that the code uses (the plugin is gone).
val Activity.close: android.view.View get() = findViewById(R.id.close)
val Fragment.close: android.view.View get() = requireView().findViewById(R.id.close)
val View.close: android.view.View get() = findViewById(R.id.close)
