/*
 * Resolves the add-topic-tag dialog's add and cancel buttons, link input and add label from the
 * Fragment's view, each on every read.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.dialog_add_topic_tags

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.bv_add: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bv_add)
val androidx.fragment.app.Fragment.bv_cancel: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bv_cancel)
/**
 * This gives the EditText itself, so its text is read at the moment of access.
 */
val androidx.fragment.app.Fragment.et_link: android.widget.EditText get() = requireView().findViewById(R.id.et_link)
val androidx.fragment.app.Fragment.tv_add: android.widget.TextView get() = requireView().findViewById(R.id.tv_add)
