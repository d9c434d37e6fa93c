/*
 * Exposes the live room viewer list views to a Fragment, each resolved by
 * requireView().findViewById on access.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_live_room_viewer_list

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.group: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.group)
val androidx.fragment.app.Fragment.lly_layout: android.widget.LinearLayout get() = requireView().findViewById(R.id.lly_layout)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
/**
 * refreshLayout is typed to the SmartRefreshLayout class from com.scwang.smartrefresh, so a view
 * of another class under this id throws ClassCastException when read.
 */
val androidx.fragment.app.Fragment.refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.refreshLayout)
val androidx.fragment.app.Fragment.tv_persons_num: android.widget.TextView get() = requireView().findViewById(R.id.tv_persons_num)
