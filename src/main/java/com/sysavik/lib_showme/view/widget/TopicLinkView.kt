/*
 * Binds one SquareLinkInfo into a link card: close button visibility and callback, title, a cover
 * image or placeholder, and a click that opens the item's content through Router. setData can be
 * called again on the same view; it resets the card click before setting a new one.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.SquareLinkInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R
import net.weltevo.runtime.Router
import app.view.setViewVisible

class TopicLinkView constructor(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        // Attaching to this view makes the layout's children findable with findViewById in
        // setData.
        LayoutInflater.from(context).inflate(R.layout.widget_topic_link, this, true)

    }

    fun setData(data: SquareLinkInfo) {
        findViewById<ImageView>(R.id.iv_close).setViewVisible(data.showCloseBtn)
        // 点击关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClicked(data, it) }
        findViewById<TextView>(R.id.tv_title).text = data.title
        // 封面
        findViewById<BackgroundView>(R.id.bv_cover_default).setViewVisible(data.thumbnail.isNullOrEmpty())  // 没有封面图时显示占位图
        findViewById<ImageView>(R.id.iv_cover).setViewVisible(!data.thumbnail.isNullOrEmpty())  // 有封面图时显示
        // A non-empty anchorId makes the thumbnail load through the avatar loader; otherwise the
        // plain image loader is used.
        if (TextUtils.isEmpty(data.anchorId)) {
            ImageLoadUtils.load(data.thumbnail, findViewById(R.id.iv_cover))
        } else {
            ImageLoadUtils.loadAvatar(data.thumbnail, findViewById(R.id.iv_cover))
        }
        // 点击链接
        setOnClickListener(null)
        data.content?.apply {
            // Click is only set when content is non-null; a listener from an earlier setData
            // is cleared first.
            setOnClickListener { openUrl(this, it) }
        }
    }

    /**
     * Only forwards to the info's optional closeBlock. With no block the tap does nothing, and the
     * card is not hidden here.
     */
    private fun onCloseClicked(info: SquareLinkInfo, view: View) {
        // 关闭
        info.closeBlock?.invoke()
    }

    private fun openUrl(url: String, view: View) {
        Router(url, context).navigate()
    }

}
