/*
 * Extension properties for the feedback layout in Activity, Fragment and View forms, with ids from
 * the user module's R. Each read repeats the findViewById search. The Fragment form works only
 * while the fragment's view exists.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_feedback_new

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of activity_feedback_new.xml that the code uses (the plugin is gone).
val Activity.bv_feedback: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.bv_feedback)
/**
 * requireView throws IllegalStateException when the fragment's view is not created or is already
 * destroyed.
 */
val Fragment.bv_feedback: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bv_feedback)
val View.bv_feedback: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.bv_feedback)
val Activity.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
val Fragment.rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv)
val View.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv)
/**
 * Typed as CustomWebView, so callers get that class's own methods; the layout must use that class
 * for this id.
 */
val Activity.web_detail: com.sysavik.lib_common.view.widget.CustomWebView get() = findViewById(R.id.web_detail)
val Fragment.web_detail: com.sysavik.lib_common.view.widget.CustomWebView get() = requireView().findViewById(R.id.web_detail)
val View.web_detail: com.sysavik.lib_common.view.widget.CustomWebView get() = findViewById(R.id.web_detail)
