package com.sysavik.module_av.liveanswer.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.showme.av.databinding.AvDialogBaseLiveAnswerBinding
import kotlinx.coroutines.CoroutineScope

/**
 * FILE Base答题View: the view form of BaseLiveAnswerDialog. The shared frame (loading view, refresh UI and the
 * custom_content container that receives the subclass layout) is inflated into this view; D is the data the
 * subclass shows, and pluginScope the scope of the room plugin that hosts the view.
 */
open class BaseLiveAnswerView<D>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    protected val pluginScope: CoroutineScope?,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected val mBaseViewBinding: AvDialogBaseLiveAnswerBinding =
        AvDialogBaseLiveAnswerBinding.inflate(LayoutInflater.from(context), this)
}
