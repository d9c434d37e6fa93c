/*
 * Activity-only lookups of the topic tag detail layout's views by id from the av module's R. Each
 * read repeats findViewById, and they find views only after this layout is the activity's content
 * view.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_topic_tag_detail

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.btnBack: android.widget.ImageView get() = findViewById(R.id.btnBack)
/**
 * A FragmentContainerView; fragments are placed in it through a fragment manager, not through this
 * property.
 */
val android.app.Activity.fcv_container: androidx.fragment.app.FragmentContainerView get() = findViewById(R.id.fcv_container)
val android.app.Activity.guide_level_container: android.widget.FrameLayout get() = findViewById(R.id.guide_level_container)
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.app.Activity.tvTitle: android.widget.TextView get() = findViewById(R.id.tvTitle)
val android.app.Activity.tv_num_look: android.widget.TextView get() = findViewById(R.id.tv_num_look)
val android.app.Activity.tv_num_topic: android.widget.TextView get() = findViewById(R.id.tv_num_topic)
