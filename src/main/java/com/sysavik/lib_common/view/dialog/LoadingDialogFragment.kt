/*
 * A loading dialog built on BaseDialogFragment. Its nested LoadingDialogConfig holds the window
 * size, dim amount, gravity, layout and tip text. Calling showDialog on a config creates a new
 * LoadingDialogFragment and passes the config to showInActivity or showInFragment. When the
 * content view is created, the fragment binds the layout and shows the tip from the config it
 * reads as builder.
 */
package com.sysavik.lib_common.view.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.sysavik.commonlib.R
import com.sysavik.commonlib.databinding.LayoutLoadingDialogBinding
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.BaseDialogFragment

@StabilityInferred(parameters = 0)
class LoadingDialogFragment : BaseDialogFragment<LoadingDialogFragment.LoadingDialogConfig>() {
    private var binding: LayoutLoadingDialogBinding? = null

    override fun onContentViewCreated(view: View) {
        binding = LayoutLoadingDialogBinding.bind(view)
        // If builder is null, the tip is shown as empty text.
        binding?.loadingTips?.text = builder?.loadTip ?: ""
    }

    @StabilityInferred(parameters = 0)
    class LoadingDialogConfig : BaseDialogFragment.Builder() {
        override var windowWidth:Int = WindowManager.LayoutParams.WRAP_CONTENT//宽高可设置具体大小
        override var windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
        override var windowDimAmount = 0.6f//灰色深度
        override var windowGravity = Gravity.CENTER
        override var layoutId = R.layout.layout_loading_dialog
        /**
         * The default tip is read from application resources when the config is constructed.
         * Assign a new value before calling showDialog to change it.
         */
        var loadTip = AppContext.applicationContext.resources.getString(R.string.tiplayout_loading)
        override var tag = "LoadingDialog"
        override var isImmersive = true
        override var cancelClickOutSide = false

        override fun showDialog(activity: FragmentActivity) {
            // Every call creates a fresh fragment instance for this config.
            LoadingDialogFragment().showInActivity(activity, this)
        }


        override fun showDialog(fragment: Fragment) {
            LoadingDialogFragment().showInFragment(fragment, this)
        }


    }

}
