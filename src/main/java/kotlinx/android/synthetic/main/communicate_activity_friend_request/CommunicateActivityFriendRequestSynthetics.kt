/*
 * Declares each friend request view three times, for Activity, Fragment and View receivers, so the
 * same name works in any of those scopes. The Activity form searches the window set by
 * setContentView, the Fragment form goes through requireView(), and the View form searches that
 * view's subtree. All of them look the view up on every read.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_activity_friend_request

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.communicate.R

// The Kotlin Android Extensions properties of communicate_activity_friend_request.xml that the code uses (the plugin is gone).
val Activity.btnUnReceive: android.widget.CheckedTextView get() = findViewById(R.id.btnUnReceive)
/**
 * Inside a Fragment's members the implicit receiver is the Fragment, so this overload is chosen
 * there rather than the Activity one.
 */
val Fragment.btnUnReceive: android.widget.CheckedTextView get() = requireView().findViewById(R.id.btnUnReceive)
val View.btnUnReceive: android.widget.CheckedTextView get() = findViewById(R.id.btnUnReceive)
val Activity.layoutRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.layoutRefresh)
val Fragment.layoutRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = requireView().findViewById(R.id.layoutRefresh)
val View.layoutRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.layoutRefresh)
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvEmptyStatus: android.widget.TextView get() = findViewById(R.id.tvEmptyStatus)
val Fragment.tvEmptyStatus: android.widget.TextView get() = requireView().findViewById(R.id.tvEmptyStatus)
val View.tvEmptyStatus: android.widget.TextView get() = findViewById(R.id.tvEmptyStatus)
