@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.user_activity_report

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.sysavik.user.R

// The Kotlin Android Extensions properties of user_activity_report.xml that the code uses (the plugin is gone).
val Activity.rv_report: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_report)
val Fragment.rv_report: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_report)
val View.rv_report: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_report)
