/*
 * Wraps one price label from an inflated layout. Callers set its text and switch the whole view
 * and the label between selected and unselected together.
 */
package com.sysavik.module_av.payroom.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sysavik.showme.av.databinding.AvLayoutPayNumberViewBinding

class PayPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AvLayoutPayNumberViewBinding.inflate(
        LayoutInflater.from(context), this,
        true
    )

    /**
     * Exposes the binding so callers can reach the layout's views directly.
     */
    val mViewBinding: AvLayoutPayNumberViewBinding
        get() = binding

    fun setPriceNum(priceNum: String) {
        binding.tvNumberPayLayout.text = priceNum
    }

    /**
     * Setting both flags keeps selector-based backgrounds on the container and on the label in
     * step.
     */
    fun setStateSelected(isSelected: Boolean) {
        this.isSelected = isSelected
        binding.tvNumberPayLayout.isSelected = isSelected
    }
}
