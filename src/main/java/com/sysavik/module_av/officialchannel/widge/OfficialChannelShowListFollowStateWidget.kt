/*
 * Builds a follow button in code: a background drawable with a centred TextView styled from
 * resources. Owners must set targetId before a click. A throttled click does nothing for the
 * user's own id. Otherwise it hides the button if the user is logged in and forwards a follow
 * request to OfficialChannelActions through the bus.
 */
package com.sysavik.module_av.officialchannel.widge

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.util.common.kt.getColorRes
import com.sysavik.lib_common.util.common.kt.getDimensionPixelSize2
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.officialchannel.OfficialChannelActions
import com.sysavik.showme.av.R
import event.FollowEventType

class OfficialChannelShowListFollowStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val followText = TextView(context)

    /**
     * Read at click time, so it can change after construction. It stays empty until an owner sets
     * it.
     */
    var targetId: String = ""

    var callback: ((RelationshipDetail) -> Unit)? = null

    init {

        // 设置背景
        setBackgroundResource(R.drawable.drawable_unfollow)

        // 添加 TextView 并设置其居中
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            // Constraining all four sides to the parent centres the label both horizontally and
            // vertically.
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        }

        // 设置文本样式
        followText.apply {
            setText(R.string.follow)
            // The dimension is already in pixels, so the size is set in PX units to avoid scaling
            // it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.d_11.getDimensionPixelSize2().toFloat())
            setTextColor(R.color.cF4F4F4.getColorRes())
        }

        addView(followText, params)

        ViewUtils.setThrottledClickListener(this) {
            if (UserProfileCache.instance.isCurrentUser(targetId)){
                return@setThrottledClickListener
            }

            if (UserProfileCache.instance.isLoggedIn()){
                // isInvisible hides the button but keeps its layout space, so neighbouring views
                // don't shift. Logged-out users still see it, and the bus call below runs in both
                // cases.
                isInvisible = true
            }

            BusRegistry.create(OfficialChannelActions::class.java)
                .onFollowClick(FollowEventType.AUDIENCE_FOLLOW_STREAMER, targetId)
        }
    }
}
