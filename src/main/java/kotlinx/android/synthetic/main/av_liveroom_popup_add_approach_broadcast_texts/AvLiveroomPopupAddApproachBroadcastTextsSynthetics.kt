/*
 * Resolves the add-broadcast-text popup's cancel and commit buttons, container and input field
 * from the Fragment's view on every access, keeping no references.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_liveroom_popup_add_approach_broadcast_texts

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.bg_cancel: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bg_cancel)
val androidx.fragment.app.Fragment.bg_commit: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bg_commit)
val androidx.fragment.app.Fragment.cl_container: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_container)
/**
 * The setting sticker package also has input_edit_text_view with the same R class, so either
 * import resolves the same id.
 */
val androidx.fragment.app.Fragment.input_edit_text_view: android.widget.EditText get() = requireView().findViewById(R.id.input_edit_text_view)
