/*
 * Shows a tips layout in a CommonDialog whose width is reported as -1, and dismisses it when the
 * close icon is tapped; initViews throws if the layout lacks that icon.
 */
package com.sysavik.lib_common.view.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.sysavik.commonlib.R

class CoverCropTipsDialog(context: Context) : CommonDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_crop_video_tips
    }

    override fun getWidth(): Int {
        return -1
    }

    override fun initViews(context: Context?) {
        findViewById<ImageView>(R.id.icon_crop_tips_close)!!.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
