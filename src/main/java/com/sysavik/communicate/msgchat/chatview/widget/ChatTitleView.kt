/*
 * Title bar for the chat screen. It inflates the shared title bar layout and styles the title
 * text, background and height from ChatViewAccessor.titleBarConfig. Taps on back, title, more and
 * follow status are forwarded to onTitleActionListener. titleText reads and writes the text of the
 * title view.
 */
package com.sysavik.communicate.msgchat.chatview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.ChatViewAccessor
import kotlinx.android.synthetic.main.layout_titlebar.view.*

/**
 * 聊天页面标题栏组件
 *
 * 提供返回、标题展示、更多按钮和关注状态等功能。
 */
class ChatTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    /** 标题栏交互事件监听器，由外部设置以处理点击事件 */
    var onTitleActionListener: TitleActionListener? = null

    init {
        //加载标题栏布局
        inflate(context, R.layout.layout_titlebar, this)

        //设置标题栏配置
        val config = ChatViewAccessor.titleBarConfig
        tv_title.setTextColor(config.foregroundColor)
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.titleTextSize)
        root.setBackgroundColor(config.backgroundColor)
        // The height from config is written into the root view's existing layout params after
        // inflation.
        root.layoutParams.height = config.titleBarHeight

        //绑定事件
        btn_back.setOnClickListener {
            // With no listener set, taps here and on the other three views are ignored because of
            // the safe call.
            onTitleActionListener?.onBackClicked()
        }
        tv_title.setOnClickListener {
            onTitleActionListener?.onTitleClicked()
        }
        iv_more.setOnClickListener {
            onTitleActionListener?.onMoreClicked()
        }
        iv_follow_status.setOnClickListener {
            onTitleActionListener?.onFollowStatusClicked()
        }

    }

    /** 标题文字内容设置 */
    var titleText: String
        get() = tv_title.text.toString()
        set(value) {
            tv_title.text = value
        }

    /**
     * 标题栏交互事件监听器接口
     */
    interface TitleActionListener {
        fun onBackClicked()
        /**
         * This method has an empty default body, so an implementer needs to override it only to
         * react to title taps.
         */
        fun onTitleClicked() {}
        fun onFollowStatusClicked()
        fun onMoreClicked()
    }
}
