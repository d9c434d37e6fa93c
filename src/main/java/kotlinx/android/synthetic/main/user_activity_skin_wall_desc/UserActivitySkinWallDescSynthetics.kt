/*
 * Declares the back toolbar and back container of the skin wall description screen for Activity,
 * Fragment and View receivers. Each read repeats findViewById, and an absent ID fails at the read
 * because the declared type is non-null.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_skin_wall_desc

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_skin_wall_desc.xml that the code uses (the plugin is gone).
val Activity.cl_back_toolbar: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_back_toolbar)
/**
 * Works only while the fragment's view exists; otherwise requireView() throws
 * IllegalStateException.
 */
val Fragment.cl_back_toolbar: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_back_toolbar)
val View.cl_back_toolbar: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_back_toolbar)
val Activity.fl_back: android.widget.FrameLayout get() = findViewById(R.id.fl_back)
val Fragment.fl_back: android.widget.FrameLayout get() = requireView().findViewById(R.id.fl_back)
val View.fl_back: android.widget.FrameLayout get() = findViewById(R.id.fl_back)
