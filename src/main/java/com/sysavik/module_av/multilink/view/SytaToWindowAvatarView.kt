/*
 * A constraint layout that inflates its binding into itself while being constructed, so binding is
 * non-null once init finishes and exposes the avatar image and animation views that the seat
 * window sets and animates.
 */
package com.sysavik.module_av.multilink.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.showme.av.databinding.AvSytatoWindowAvatarViewBinding

class SytaToWindowAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: AvSytatoWindowAvatarViewBinding? = null

    init {
        binding = AvSytatoWindowAvatarViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
