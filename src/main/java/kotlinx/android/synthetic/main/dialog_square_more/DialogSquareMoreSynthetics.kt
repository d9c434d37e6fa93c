@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.dialog_square_more

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.av_room_fun_rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.av_room_fun_rv)
