/*
 * Extension properties for the video play settings layout in Activity, Fragment and View forms,
 * with ids from the user module's R. All three rows are ItemLayout widgets, and each read calls
 * findViewById again. The declared type must match the layout's class for each id.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_video_play_setting

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of activity_video_play_setting.xml that the code uses (the plugin is gone).
val Activity.layout_auto_play: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_auto_play)
/**
 * requireView throws IllegalStateException before the fragment's view is created or after it is
 * destroyed.
 */
val Fragment.layout_auto_play: com.sysavik.lib_common.view.widget.ItemLayout get() = requireView().findViewById(R.id.layout_auto_play)
/**
 * The View form searches only the receiver's subtree, so it needs a view that contains this
 * layout.
 */
val View.layout_auto_play: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_auto_play)
val Activity.layout_auto_upload: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_auto_upload)
val Fragment.layout_auto_upload: com.sysavik.lib_common.view.widget.ItemLayout get() = requireView().findViewById(R.id.layout_auto_upload)
val View.layout_auto_upload: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_auto_upload)
/**
 * Like the two rows above, this one is typed as ItemLayout.
 */
val Activity.layout_logout_back_play: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_logout_back_play)
val Fragment.layout_logout_back_play: com.sysavik.lib_common.view.widget.ItemLayout get() = requireView().findViewById(R.id.layout_logout_back_play)
val View.layout_logout_back_play: com.sysavik.lib_common.view.widget.ItemLayout get() = findViewById(R.id.layout_logout_back_play)
