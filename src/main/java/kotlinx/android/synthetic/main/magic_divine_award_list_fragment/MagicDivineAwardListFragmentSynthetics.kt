@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.magic_divine_award_list_fragment

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.list)
