@file:Suppress("PackageDirectoryMismatch")
package kotlinx.android.synthetic.main.av_fragment_obs_live_child

import com.sysavik.showme.av.R

// Hand-written replacement for the removed Kotlin Android Extensions synthetic properties.
val androidx.fragment.app.Fragment.cl_root: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.cl_root)
