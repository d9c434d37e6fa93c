/*
 * Declares the report form's three views for Activity, Fragment and View receivers, with IDs from
 * com.sysavik.user.R. Each read repeats findViewById, but all reads return the same view object,
 * so a listener set through one read is still on the view that later reads return.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_report_submit

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_report_submit.xml that the code uses (the plugin is gone).
val Activity.et_report_content: android.widget.EditText get() = findViewById(R.id.et_report_content)
/**
 * Goes through requireView(), so this throws IllegalStateException outside the fragment's view
 * lifetime.
 */
val Fragment.et_report_content: android.widget.EditText get() = requireView().findViewById(R.id.et_report_content)
val View.et_report_content: android.widget.EditText get() = findViewById(R.id.et_report_content)
val Activity.iv_report: android.widget.ImageView get() = findViewById(R.id.iv_report)
val Fragment.iv_report: android.widget.ImageView get() = requireView().findViewById(R.id.iv_report)
val View.iv_report: android.widget.ImageView get() = findViewById(R.id.iv_report)
val Activity.tv_report_reason: android.widget.TextView get() = findViewById(R.id.tv_report_reason)
val Fragment.tv_report_reason: android.widget.TextView get() = requireView().findViewById(R.id.tv_report_reason)
val View.tv_report_reason: android.widget.TextView get() = findViewById(R.id.tv_report_reason)
