/*
 * A ConstraintLayout that inflates AvRoomMiniFloatingWindowHeadAreaBinding into itself during
 * construction and exposes it as a read-only binding. The ClickableViewAccessibility lint
 * suppression covers the whole class.
 */
package com.sysavik.module_av.lantaren.mini.floatingwindow.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.showme.av.databinding.AvRoomMiniFloatingWindowHeadAreaBinding

@SuppressLint("ClickableViewAccessibility")
internal class RoomMiniFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = AvRoomMiniFloatingWindowHeadAreaBinding.inflate(LayoutInflater.from(context), this)

}
