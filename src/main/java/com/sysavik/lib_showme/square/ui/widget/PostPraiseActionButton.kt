/*
 * Like button for a post: it shows the praise icon, checked state and like count from praiseInfo.
 * On tap it either opens the login route or asks PostPraiseCache to flip the like. Assigning
 * praiseInfo wires everything: it records the value in PostPraiseCache, redraws the state and
 * installs the click handler.
 */
package com.sysavik.lib_showme.square.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.CheckedTextView
import android.widget.FrameLayout
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.PostPraiseCache
import net.weltevo.runtime.Router

class PostPraiseActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var praiseTextView: CheckedTextView

    var praiseInfo: PostPraiseInfo? = null
        set(praiseInfo) {
            // A null assignment is ignored, so the previous info, cache entry and click handler
            // stay as they were.
            if (praiseInfo ==null) return
            // 先更新本地点赞数据
            field = praiseInfo
            PostPraiseCache.updatePraiseInfo(praiseInfo)

            bindPraiseState()

            // 设置点赞点击事件
            this.setThrottledClickListener {
                // 判断用户是否登陆
                if (!UserProfileCache.getInstance().isLoggedIn()) {
                    // 前往登陆页面
                    Router("showme://login", context).open()
                    return@setThrottledClickListener
                }

                // Reads the property at tap time rather than the value captured when the handler
                // was installed.
                this.praiseInfo?.also { info ->
                    // 切换点赞状态：未点赞传1，已点赞传0
                    PostPraiseCache.togglePraiseStatus(info.id, info.contentUserId, if (info.like == true) 0 else 1)
                }
            }
        }

    var praiseStatusToggleCallback: ((infoBean: PostPraiseInfo) -> Unit)? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.button_post_praise_action, this)
        // In the layout editor, the padding and praiseTextView are skipped, so praiseTextView
        // stays unassigned there.
        if (isInEditMode) return
        this.setPadding(0, 0, ScreenUtils.dimenToPx(R.dimen.d_24), 0)
        praiseTextView = findViewById(R.id.ctvPraise)
    }


    private fun bindPraiseState() {
        // A liked post uses a fixed drawable. Otherwise the icon is resolved from the theme
        // attribute icon_post_praise_normal, so it follows the current theme.
        val iconRes = if (praiseInfo?.like == true) {
            R.drawable.icon_post_praise_checked
        } else {
            val iconPostPraiseNormal = R.attr.icon_post_praise_normal
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                iconPostPraiseNormal,
                typedValue,
                true
            )
            typedValue.resourceId
        }

        praiseTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        // 更新praise标识
        praiseTextView.isChecked = praiseInfo?.like == true


        // Elvis binds tighter than >, so a null or non-positive count shows the tv_post_likes
        // label. For example, likeNum 12 shows "12", while 0 shows the label.
        if (praiseInfo?.likeNum ?: 0 > 0) {
            praiseTextView.text = praiseInfo?.likeNum.toString()
        } else {
            praiseTextView.setText(R.string.tv_post_likes)
        }
    }
}
