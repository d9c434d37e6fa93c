/*
 * Declares empty_view and rv_list for Activity, Fragment and View receivers, with IDs from
 * com.sysavik.user.R; each read runs findViewById afresh and caches nothing.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_dress_up_child_list

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_dress_up_child_list.xml that the code uses (the plugin is gone).
val Activity.empty_view: com.sysavik.lib_common.view.widget.EmptyView get() = findViewById(R.id.empty_view)
/**
 * empty_view also exists with the same type in the user_activity_dress_up_expired package, so
 * star-importing both packages makes the name ambiguous where used.
 */
val Fragment.empty_view: com.sysavik.lib_common.view.widget.EmptyView get() = requireView().findViewById(R.id.empty_view)
val View.empty_view: com.sysavik.lib_common.view.widget.EmptyView get() = findViewById(R.id.empty_view)
/**
 * On a Fragment this fails with IllegalStateException outside the fragment's view lifetime.
 */
val Activity.rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list)
val Fragment.rv_list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_list)
val View.rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_list)
