/*
 * Gives the add-friend-request layout's clear, close and send buttons, send label and request
 * input to Activity, Fragment and View code through three overloads per name. Each resolves its id
 * from com.sysavik.communicate.R at read time with findViewById, so a missing id throws at the
 * first read rather than at inflation.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.communicate_add_friend_request

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.communicate.R

// The Kotlin Android Extensions properties of communicate_add_friend_request.xml that the code uses (the plugin is gone).
val Activity.btnClear: android.widget.ImageView get() = findViewById(R.id.btnClear)
val Fragment.btnClear: android.widget.ImageView get() = requireView().findViewById(R.id.btnClear)
val View.btnClear: android.widget.ImageView get() = findViewById(R.id.btnClear)
/**
 * The ele bean dialog package also has btnClose, so importing both into one file needs an alias.
 */
val Activity.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
val Fragment.btnClose: android.widget.ImageView get() = requireView().findViewById(R.id.btnClose)
val View.btnClose: android.widget.ImageView get() = findViewById(R.id.btnClose)
val Activity.bvSend: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.bvSend)
val Fragment.bvSend: com.sysavik.lib_common.view.widget.BackgroundView get() = requireView().findViewById(R.id.bvSend)
val View.bvSend: com.sysavik.lib_common.view.widget.BackgroundView get() = findViewById(R.id.bvSend)
/**
 * The EditText's text is read live, so it reflects the current input at the moment of access.
 */
val Activity.etRequest: android.widget.EditText get() = findViewById(R.id.etRequest)
val Fragment.etRequest: android.widget.EditText get() = requireView().findViewById(R.id.etRequest)
val View.etRequest: android.widget.EditText get() = findViewById(R.id.etRequest)
val Activity.tvSend: android.widget.TextView get() = findViewById(R.id.tvSend)
val Fragment.tvSend: android.widget.TextView get() = requireView().findViewById(R.id.tvSend)
val View.tvSend: android.widget.TextView get() = findViewById(R.id.tvSend)
