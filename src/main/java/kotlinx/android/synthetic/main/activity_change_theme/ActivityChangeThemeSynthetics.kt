/*
 * Extension properties that look up views of the theme switch layout by id, each in three forms.
 * The Activity form searches the window, the Fragment form searches the fragment's root view, and
 * the View form searches that view's own subtree. Every read calls findViewById again; nothing is
 * cached. The declared type must match the view class in the layout, or the read fails with a
 * ClassCastException.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_change_theme

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of activity_change_theme.xml that the code uses (the plugin is gone).
val Activity.cv_dark_themem: androidx.cardview.widget.CardView get() = findViewById(R.id.cv_dark_themem)
/**
 * requireView throws IllegalStateException when the fragment has no view, such as before
 * onCreateView or after onDestroyView.
 */
val Fragment.cv_dark_themem: androidx.cardview.widget.CardView get() = requireView().findViewById(R.id.cv_dark_themem)
/**
 * The View form finds the id only inside the receiver view's subtree, so it must be called on a
 * view that contains this layout.
 */
val View.cv_dark_themem: androidx.cardview.widget.CardView get() = findViewById(R.id.cv_dark_themem)
val Activity.cv_normal_themem: androidx.cardview.widget.CardView get() = findViewById(R.id.cv_normal_themem)
val Fragment.cv_normal_themem: androidx.cardview.widget.CardView get() = requireView().findViewById(R.id.cv_normal_themem)
val View.cv_normal_themem: androidx.cardview.widget.CardView get() = findViewById(R.id.cv_normal_themem)
/**
 * Each read repeats the tree search, so code that reads these often can keep the result in a
 * local.
 */
val Activity.iv_dark: android.widget.ImageView get() = findViewById(R.id.iv_dark)
val Fragment.iv_dark: android.widget.ImageView get() = requireView().findViewById(R.id.iv_dark)
val View.iv_dark: android.widget.ImageView get() = findViewById(R.id.iv_dark)
val Activity.iv_normal: android.widget.ImageView get() = findViewById(R.id.iv_normal)
val Fragment.iv_normal: android.widget.ImageView get() = requireView().findViewById(R.id.iv_normal)
val View.iv_normal: android.widget.ImageView get() = findViewById(R.id.iv_normal)
