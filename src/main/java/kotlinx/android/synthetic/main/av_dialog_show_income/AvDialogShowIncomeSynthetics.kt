/*
 * Maps the show-income dialog's views for its Fragment: three income-type radio buttons, their
 * group rg_income_type and the cancel and confirm texts, each looked up anew from requireView() on
 * every read.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_show_income

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.rb_current_income: android.widget.RadioButton get() = requireView().findViewById(R.id.rb_current_income)
val androidx.fragment.app.Fragment.rb_current_total_income: android.widget.RadioButton get() = requireView().findViewById(R.id.rb_current_total_income)
val androidx.fragment.app.Fragment.rb_total_income: android.widget.RadioButton get() = requireView().findViewById(R.id.rb_total_income)
val androidx.fragment.app.Fragment.rg_income_type: android.widget.RadioGroup get() = requireView().findViewById(R.id.rg_income_type)
/**
 * The income hint package also has tv_cancel and tv_confirm, built on the same R class, so either
 * import resolves the same id.
 */
val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView get() = requireView().findViewById(R.id.tv_cancel)
val androidx.fragment.app.Fragment.tv_confirm: android.widget.TextView get() = requireView().findViewById(R.id.tv_confirm)
