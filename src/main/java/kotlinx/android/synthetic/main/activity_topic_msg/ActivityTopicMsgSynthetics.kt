/*
 * Activity-only lookups of the topic message layout's views by id, from the av module's R; each
 * read searches again.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_topic_msg

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.group_empty: androidx.constraintlayout.widget.Group get() = findViewById(R.id.group_empty)
/**
 * SmartRefreshLayout comes from the smartrefresh library, so that library must be on the
 * classpath.
 */
val android.app.Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Activity.rv_content: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_content)
