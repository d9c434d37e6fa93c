/*
 * Inflates the seat binding straight into this ConstraintLayout, so the layout's views become its
 * direct children, and turns off clipping so those children can draw past its bounds.
 */
package com.sysavik.module_av.lantaren.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.sysavik.showme.av.databinding.AvLantarenSeatBinding

class LantaRenSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is created while the view is constructed, so its views exist before any caller
     * reads it.
     */
    var binding: AvLantarenSeatBinding = AvLantarenSeatBinding.inflate(LayoutInflater.from(context), this)
        private set

    init {
        this.clipChildren = false
        this.clipToPadding = false
    }


}
