@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.view_home_region_selection_bar.view

import com.sysavik.lib_showme.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.view.View.rv_region_selection: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_region_selection)
