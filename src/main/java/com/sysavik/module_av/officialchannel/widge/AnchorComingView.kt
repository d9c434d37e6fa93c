/*
 * Shows the avatar and name of an incoming anchor, inflating its layout binding straight into this
 * ConstraintLayout.
 */
package com.sysavik.module_av.officialchannel.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.databinding.AvDialogOfficialChannelComingBinding

class AnchorComingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AvDialogOfficialChannelComingBinding.inflate(LayoutInflater.from(context), this)

    fun setAnchorInfo(headImageUrl: String?, anchorName :String?){
        // Null inputs become empty strings, so the avatar loader and the name label always get a
        // non-null value.
        ImageLoadUtils.loadAvatar(headImageUrl ?: "", binding.upaHeadComingOfficialDialog)
        binding.tvNameComingOfficialDialog.text = anchorName ?: ""
    }
}
