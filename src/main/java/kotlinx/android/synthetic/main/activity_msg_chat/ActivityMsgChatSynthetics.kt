@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_msg_chat

import com.sysavik.communicate.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.msg_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.msg_list)
