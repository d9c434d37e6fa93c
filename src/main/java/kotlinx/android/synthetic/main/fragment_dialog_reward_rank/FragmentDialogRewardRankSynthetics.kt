/*
 * Resolves the reward rank dialog's empty group, refresh layout and content list from the
 * Fragment's view on each access.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.fragment_dialog_reward_rank

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.group_empty: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.group_empty)
/**
 * Reading this before onCreateView returns throws, because requireView() has no view yet.
 */
val androidx.fragment.app.Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.refresh_layout)
val androidx.fragment.app.Fragment.rv_content: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_content)
