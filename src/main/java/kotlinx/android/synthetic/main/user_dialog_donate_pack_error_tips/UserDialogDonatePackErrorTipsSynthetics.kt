/*
 * Declares btnIKnow, tvContent and tvTitle, all TextViews, for Activity, Fragment and View
 * receivers, with IDs from com.sysavik.user.R. Each read runs findViewById again and caches
 * nothing.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_dialog_donate_pack_error_tips

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_dialog_donate_pack_error_tips.xml that the code uses (the plugin is gone).
val Activity.btnIKnow: android.widget.TextView get() = findViewById(R.id.btnIKnow)
/**
 * Goes through requireView(), so reading this before the fragment's view exists throws
 * IllegalStateException.
 */
val Fragment.btnIKnow: android.widget.TextView get() = requireView().findViewById(R.id.btnIKnow)
val View.btnIKnow: android.widget.TextView get() = findViewById(R.id.btnIKnow)
/**
 * An ID absent from the searched tree makes this read fail rather than return null, because the
 * property type is non-null.
 */
val Activity.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val Fragment.tvContent: android.widget.TextView get() = requireView().findViewById(R.id.tvContent)
val View.tvContent: android.widget.TextView get() = findViewById(R.id.tvContent)
val Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val Fragment.tvTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvTitle)
val View.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
