/*
 * A ConstraintLayout that inflates AvRoomMiniFloatingWindowLeaveAreaBinding with itself as parent
 * during construction, so the layout's views sit inside it. It exposes the result as a
 * reassignable binding, and JvmOverloads lets it be built from code or XML.
 */
package com.sysavik.module_av.lantaren.mini.floatingwindow.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.showme.av.databinding.AvRoomMiniFloatingWindowLeaveAreaBinding

internal class LeaveAreaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = AvRoomMiniFloatingWindowLeaveAreaBinding.inflate(LayoutInflater.from(context), this)

}
