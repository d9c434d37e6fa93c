/*
 * Full-screen dialog fragment that shows a title chosen by type and counts seconds down before
 * dismissing itself. Args is the builder that carries showSecond and currentType and fixes the
 * layout. onContentViewCreated reads these values back through getBuilder.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogOfficialStartTransitionBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope

class StartTransitionDialogFragment : OfficialChannelBaseDialog<StartTransitionDialogFragment.Args>() {

    private var binding: AvDialogOfficialStartTransitionBinding? = null

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        binding = AvDialogOfficialStartTransitionBinding.bind(view)
        // Only TYPE_AUDIENCE and TYPE_ANCHOR set a title; any other currentType, including the
        // empty default, keeps the layout's text.
        if (getBuilder()?.currentType == TYPE_AUDIENCE) {
            binding?.tvTitleOfficialStartTransition?.text = StringUtils.getString(R.string.streamer_will_official)
        } else if (getBuilder()?.currentType == TYPE_ANCHOR) {
            binding?.tvTitleOfficialStartTransition?.text =
                StringUtils.getString(R.string.streamer_official_show)
        }
        getBuilder()?.let {
            // With showSecond 10 the label runs from 9s down to 0s, one second apart, and the pass
            // at total 0 dismisses. A value of 0 dismisses at once, and a negative value never
            // enters the loop, so the dialog stays open.
            var total = it.showSecond
            lifecycle.getLifecycleScope().launch(context = Dispatchers.Main) {
                while (total >= 0) {
                    if (total == 0) {
                        // Allowing state loss lets the dismissal go through even after the host
                        // activity has saved its state.
                        dismissAllowingStateLoss()
                    } else {
                        binding?.tvSecondOfficialStartTransition?.text = "${total - 1}s"
                        delay(1000)
                    }
                    total--
                }
            }
        }
    }

    companion object {
        const val TYPE_AUDIENCE = "TYPE_AUDIENCE"
        const val TYPE_ANCHOR = "TYPE_ANCHOR"
    }

    open class Args : BaseDialogFragment.Builder() {

        var showSecond: Int = 10
        var currentType: String = ""

        /**
         * These overrides ignore any assigned value, so callers cannot change the size or layout.
         */
        override var windowWidth: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        override var windowHeight: Int
            get() = ViewGroup.LayoutParams.MATCH_PARENT
            set(value) {}

        override var layoutId: Int
            get() = R.layout.av_dialog_official_start_transition
            set(value) {}

        /**
         * Passes this builder to the new fragment, which reads it back through getBuilder.
         */
        override fun showDialog(activity: FragmentActivity) {
            StartTransitionDialogFragment().showInActivity(activity, this)
        }
    }

}
