/*
 * Gives the income hint dialog's Fragment typed access to its cancel, confirm and title views,
 * each lookup calling requireView(), which throws while the fragment has no view.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_income_hint

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView get() = requireView().findViewById(R.id.tv_cancel)
val androidx.fragment.app.Fragment.tv_confirm: android.widget.TextView get() = requireView().findViewById(R.id.tv_confirm)
val androidx.fragment.app.Fragment.tv_title: android.widget.TextView get() = requireView().findViewById(R.id.tv_title)
