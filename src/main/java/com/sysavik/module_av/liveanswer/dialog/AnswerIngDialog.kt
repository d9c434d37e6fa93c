/*
 * Dialog for the answering stage, opened through its nested config, which supplies the layout, a
 * fixed window size and optional preloaded state data. renderState gets that data when the view is
 * created, or later from the base view model via onDataLoaded.
 */
package com.sysavik.module_av.liveanswer.dialog

import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.module_av.liveanswer.http.data.QueryCurrentStateRespData
import com.sysavik.showme.av.R

/**
 * FILE 答题中对话框
 */
class AnswerIngDialog : BaseLiveAnswerDialog<AnswerIngDialog.AnswerIngConfig, QueryCurrentStateRespData>() {
    private var titleView: TextView? = null
    private fun renderState(
        dataBean: QueryCurrentStateRespData
    ) {
        val state = dataBean.state
    }

    @CallSuper
    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        titleView = view.findViewById(R.id.title)
        // Preloaded data renders at once, without waiting for the view model.
        if (builder?.dataBean != null) {
            renderState(builder?.dataBean!!)
        }
    }

    override fun onDataLoaded(data: QueryCurrentStateRespData) {
        renderState(data)
    }

    class AnswerIngConfig : BaseLiveAnswerConfig<QueryCurrentStateRespData>() {
        var anchorId: String? = null
        var dataBean: QueryCurrentStateRespData? = null
        override var layoutId: Int = R.layout.av_dialog_answering
        /**
         * Dimension resources resolve to pixels when the config is built.
         */
        override var windowWidth: Int = R.dimen.d_200.getDimenPixelSize()
        override var windowHeight: Int = R.dimen.d_250.getDimenPixelSize()

        override fun showDialog(activity: FragmentActivity) {
            // A zero layoutId means no layout, so showing is refused with
            // IllegalArgumentException.
            if (layoutId == 0) {
                throw IllegalArgumentException("layoutId must be set")
            }
            AnswerIngDialog().showInActivityWithOptions(activity, this, true, true, true)
        }
    }
}
