/*
 * Shows a full-screen dialog that presents an anchor's name. Callers fill an AnchorComingArgs
 * builder and call showDialog. That creates the fragment and passes it the builder, and
 * onContentViewCreated then binds the inflated layout and shows the anchor name from the builder.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvDialogOfficialChannelComingBinding

class AnchorComingDialogFragment : OfficialChannelBaseDialog<AnchorComingDialogFragment.AnchorComingArgs> () {

    private var binding : AvDialogOfficialChannelComingBinding? = null

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        // The binding is created from the already inflated view. If builder is null, null is
        // assigned, which leaves the name view empty.
        binding = AvDialogOfficialChannelComingBinding.bind(view)
        binding?.tvNameComingOfficialDialog?.text = builder?.anchorName
    }

    open class AnchorComingArgs : BaseDialogFragment.Builder() {
        var headUrl = ""
        //主播名称
        var anchorName = ""
        //头像挂件
        var pendantSkinInfo: SkinInfo? = null
        var isLive = false
        override fun showDialog(activity: FragmentActivity) {
            AnchorComingDialogFragment().showInActivity(activity, this)
        }

        /**
         * The setters of layoutId, windowWidth and windowHeight discard assignments, so this
         * dialog always uses its own layout and fills the window in both directions.
         */
        override var layoutId: Int
            get() {
                return R.layout.av_dialog_official_channel_coming
            }
            set(value) {}

        override var windowWidth: Int
            get() {
                return ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            set(value) {}

        override var windowHeight: Int
            get() {
                return ConstraintLayout.LayoutParams.MATCH_PARENT
            }
            set(value) {}
    }
}
