/*
 * Extension properties that fetch views of the create topic layout from an Activity by id. There
 * is no Fragment or View form, so fragments and adapters cannot use them. Each read calls
 * findViewById again, and the ids resolve against the av module's R.
 */
@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.activity_create_topic

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val android.app.Activity.et_input: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.et_input)
/**
 * These find views only after the activity has set this layout as its content view.
 */
val android.app.Activity.iv_location_close: android.widget.ImageView get() = findViewById(R.id.iv_location_close)
val android.app.Activity.ll_content: android.widget.LinearLayout get() = findViewById(R.id.ll_content)
val android.app.Activity.rv_medal: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_medal)
val android.app.Activity.rv_tags: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_tags)
val android.app.Activity.tv_camera: android.widget.TextView get() = findViewById(R.id.tv_camera)
/**
 * Declared as AppCompatTextView; if the layout's view class changes, this type must change with
 * it, or the read throws ClassCastException.
 */
val android.app.Activity.tv_limit: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_limit)
val android.app.Activity.tv_link: android.widget.TextView get() = findViewById(R.id.tv_link)
val android.app.Activity.tv_location: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_location)
val android.app.Activity.tv_topic_tag: android.widget.TextView get() = findViewById(R.id.tv_topic_tag)
val android.app.Activity.tv_video: android.widget.TextView get() = findViewById(R.id.tv_video)
/**
 * A custom widget type; the same type-match rule holds as for the views above.
 */
val android.app.Activity.view_topic_link: com.sysavik.lib_showme.view.widget.TopicLinkView get() = findViewById(R.id.view_topic_link)
