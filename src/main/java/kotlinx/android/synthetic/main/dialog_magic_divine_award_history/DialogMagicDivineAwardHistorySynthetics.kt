/*
 * Gives the award history dialog's Fragment its back button, empty group, refresh layout and list,
 * each fetched through requireView().findViewById on access.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.dialog_magic_divine_award_history

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.btn_back: android.view.View get() = requireView().findViewById(R.id.btn_back)
/**
 * A Group's visibility overrides the visibility of each view it references.
 */
val androidx.fragment.app.Fragment.empty_area: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.empty_area)
val androidx.fragment.app.Fragment.layout_refresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.layout_refresh)
val androidx.fragment.app.Fragment.list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.list)
