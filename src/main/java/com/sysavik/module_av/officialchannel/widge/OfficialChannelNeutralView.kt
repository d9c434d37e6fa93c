/*
 * Wraps a neutral-state layout as a custom view. The binding is inflated with this view as its
 * parent, which attaches the contents at construction.
 */
package com.sysavik.module_av.officialchannel.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.showme.av.databinding.AvDialogNeutralStateBinding

class OfficialChannelNeutralView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AvDialogNeutralStateBinding.inflate(LayoutInflater.from(context), this)
}
