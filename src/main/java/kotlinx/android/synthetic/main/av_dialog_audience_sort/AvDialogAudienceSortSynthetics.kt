/*
 * Exposes the views of the audience sort dialog to its Fragment as extension properties. Each
 * getter runs requireView().findViewById on every read and caches nothing, so reads work only
 * while the fragment's view exists.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_audience_sort

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.btn_cancel: android.widget.TextView get() = requireView().findViewById(R.id.btn_cancel)
/**
 * Each read walks the view tree again, so keep the result in a local when reading it several
 * times.
 */
val androidx.fragment.app.Fragment.btn_ok: android.widget.TextView get() = requireView().findViewById(R.id.btn_ok)
val androidx.fragment.app.Fragment.radio_group_sort: android.widget.RadioGroup get() = requireView().findViewById(R.id.radio_group_sort)
val androidx.fragment.app.Fragment.rb_contribute: android.widget.RadioButton get() = requireView().findViewById(R.id.rb_contribute)
val androidx.fragment.app.Fragment.rb_exp: android.widget.RadioButton get() = requireView().findViewById(R.id.rb_exp)
val androidx.fragment.app.Fragment.root: android.widget.LinearLayout get() = requireView().findViewById(R.id.root)
