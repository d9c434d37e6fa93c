@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_dialog_anchor_hot_list_description

import com.sysavik.lib_showme.R

// The Kotlin Android Extensions properties of av_dialog_anchor_hot_list_description.xml that the code uses (the plugin is gone).
val android.app.Activity.tv_bar_back: android.widget.ImageView get() = findViewById(R.id.tv_bar_back)
val androidx.fragment.app.Fragment.tv_bar_back: android.widget.ImageView get() = requireView().findViewById(R.id.tv_bar_back)
val android.view.View.tv_bar_back: android.widget.ImageView get() = findViewById(R.id.tv_bar_back)
