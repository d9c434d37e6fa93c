/*
 * Displays a link shared in a post as a padded, rounded card with a title and a cover image, and
 * opens the link through the router when tapped. setData fills or hides the card on every bind, so
 * a reused card reflects only the latest link.
 */
package com.sysavik.lib_showme.square.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.bean.SquareLinkInfo
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import net.weltevo.runtime.Router

/**
 * @description 帖子链接展示
 */
class PostLinkShowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_post_link_show, this)
        background =  AppCompatResources.getDrawable(context, R.drawable.shape_radius_8_card_bg2)
        setPadding(
            DimenUtil.getDimen(R.dimen.d_12),
            DimenUtil.getDimen(R.dimen.d_14),
            DimenUtil.getDimen(R.dimen.d_12),
            DimenUtil.getDimen(R.dimen.d_14)
        )
    }

    /**
     * Null data hides the card. A missing title falls back to the app name.
     */
    fun setData(
        data: SquareLinkInfo?
    ) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvTitle).text = data.title ?: context.getString(R.string.app_name)
        // An empty or null anchorId loads the thumbnail with loadSquareAvatar; a non-empty one
        // uses loadAvatar instead.
        if (TextUtils.isEmpty(data.anchorId)) {
            ImageLoadUtils.loadSquareAvatar(data.thumbnail, findViewById(R.id.ivCover))
        } else {
            ImageLoadUtils.loadAvatar(data.thumbnail, findViewById(R.id.ivCover))
        }

        // The click handler is set only when content is present. Any previous listener is cleared
        // first, and the view made unclickable as when new, so a reused view does not keep it.
        setOnClickListener(null)
        isClickable = false
        data.content?.let { content ->
            setOnClickListener {
                // The link's content string is handed to Router as the navigation target, together
                // with this view's context.
                Router(content, context).navigate()
            }
        }
    }

}
