/*
 * Shows one user row in a list, with nickname, id, signature, avatar, an action button and a
 * relationship button. bindViewHolder fills every view. getDiffScope names relationType as a
 * compared property, and bindPayload handles the "relationType" payload by calling only
 * bindFollowStatus, so a relationship change refreshes just that button. The three nullable
 * callback properties are the binder's only outside hooks. They are read when a click happens, so
 * they can be set after rows are bound.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer.binder

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setInvisible
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.widget.SwipeMenuLayout
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.lib_showme.view.widget.RelationshipImageView
import app.profile.RelationType
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

class StreamerUserBinder : ItemBinder<SimpleUserEntity, ItemViewHolder<SimpleUserEntity>>() {

    /**
     * A null callback makes the matching click do nothing. Each listener reads the property when
     * the click happens, not when the row is bound.
     */
    var onItemClick: ((user: SimpleUserEntity, position: Int) -> Unit)? = null   // 点击用户卡片回调
    var onFollowClick: ((user: SimpleUserEntity) -> Unit)? = null // 点击关系切换按钮回调
    var onActionClick: ((user: SimpleUserEntity) -> Unit)? = null // 点击操作按钮回调

    /**
     * Rows for these user ids hide the action button, the same as the current user's row.
     */
    private val excludedUserIds = listOf("Test00000715", "10000000")

    override fun accepts(data: Any): Boolean = data is SimpleUserEntity

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<out SimpleUserEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_streamer_detail, parent, false)
        return ItemViewHolder<SimpleUserEntity>(view)
    }

    /**
     * relationType is the one property listed here, which lets a change in it reach bindPayload
     * under the "relationType" key.
     */
    override fun getDiffScope(): DiffScope<SimpleUserEntity> {
        return DiffScope<SimpleUserEntity> {
            "relationType".compareProperty { relationType }
        }
    }

    override fun areItemsTheSame(oldItem: SimpleUserEntity, newItem: SimpleUserEntity): Boolean {
        // Rows are matched by userId only, so a user whose other fields change keeps the same row.
        return oldItem.userId == newItem.userId
    }

    override fun bindViewHolder(holder: ItemViewHolder<SimpleUserEntity>, data: SimpleUserEntity, position: Int) {
        // Swipe is turned off on every bind, so a reused holder never keeps a swipe state from
        // earlier.
        holder.getView<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(false)
        holder.getView<TextView>(R.id.tv_streamer_nickname).apply {
            text = data.showNickname
            setTextColorRes(R.attr.color_text_main)
        }
        holder.getView<TextView>(R.id.tv_streamer_id).apply {
            text = SpannableStringBuilder().append(data.showUserId)
            // Visibility is set on every bind, so a reused view always starts from a known state.
            visibility = View.VISIBLE
            setTextColorRes(R.attr.color_text_secondary)
        }
        holder.getView<TextView>(R.id.tv_streamer_date).apply {
            text = data.showSignature()
            setTextColorRes(R.attr.color_text_secondary)
        }
        val ivFancy = holder.getView<ImageView>(R.id.iv_fancy)
        // The icon is always loaded, and only its visibility depends on isSpecialNum.
        ImageLoadUtils.loadRes(R.drawable.icon_user_id_fancy, ivFancy)
        if (data.isSpecialNum) {
            ivFancy.setVisible()
        } else {
            ivFancy.setGone()
        }
        val btnAction = holder.getView<LinearLayout>(R.id.btnAction)
        btnAction.setThrottledClickListener {
            onActionClick?.invoke(data)
        }
        // The button shows only when both checks pass. For example, a row whose userId equals the
        // current user's id is set to gone and takes up no space.
        if (data.userId != UserProfileCache.getInstance().getCurrentUserId() && !excludedUserIds.contains(data.userId)) {
            btnAction.setVisible()
        } else {
            btnAction.setGone()
        }
        val ivAction = holder.getView<ImageView>(R.id.ivAction)
        // Friends get the start-chat icon, and everyone else gets the add-friend icon.
        if (data.isFriendStatus) {
            ImageLoadUtils.loadRes(R.drawable.icon_user_start_im, ivAction)
        } else {
            ImageLoadUtils.loadRes(R.drawable.icon_user_add_friend, ivAction)
        }
        bindFollowStatus(holder, data)
        // 头像
        val itemAvatar = holder.getView<AvatarWithLiving>(R.id.item_avatar)
        // isOnLiveShow is checked first, so a user with both flags set gets the ic_live_normal
        // icon.
        if (data.isOnLiveShow) {
            itemAvatar.liveIcon.setImageResource(R.drawable.ic_live_normal)
        } else if (data.onPartyShow) {
            itemAvatar.liveIcon.setImageResource(R.drawable.ic_live_lantaren)
        } else {
            itemAvatar.liveIcon.setImageResource(R.drawable.ic_live_normal)
        }
        // The second argument is true when the user is live or in a party.
        itemAvatar.setAvatar(data.avatar, data.isOnLiveShow || data.onPartyShow, "style/2x")
        // 用户卡片点击
        holder.getView<View>(R.id.ll_content).setThrottledClickListener {
            // The position passed on is the one from this bind call.
            onItemClick?.invoke(data, position)
        }
    }

    override fun bindPayload(holder: ItemViewHolder<SimpleUserEntity>, data: SimpleUserEntity, position: Int, payload: PayloadList): Boolean {
        // The block runs bindFollowStatus only for the "relationType" payload, and the Boolean
        // from payload.run is returned as is.
        return payload.run {
            "relationType".then {
                bindFollowStatus(holder, data)
            }
        }
    }

    /**
     * Both the full bind and the payload bind call this method. It sets the click listener again
     * so the listener holds the latest data. For the current user it uses setInvisible, which
     * keeps the button's space, while the action button above uses gone.
     */
    private fun bindFollowStatus(holder: ItemViewHolder<SimpleUserEntity>, data: SimpleUserEntity) {
        val ivFollowStatus = holder.getView<RelationshipImageView>(R.id.iv_follow_status)
        ivFollowStatus.setThrottledClickListener {
            onFollowClick?.invoke(data)
        }
        ivFollowStatus.bindRelation(RelationType.getInstance(data.relationType))
        if (UserProfileCache.getInstance().isCurrentUser(data.userId)) {
            ivFollowStatus.setInvisible()
        } else {
            ivFollowStatus.setVisible()
        }
    }

    /** Resolves a theme color attribute and applies it as the text color. */
    private fun TextView.setTextColorRes(attr: Int) {
        val value = TypedValue()
        // With resolveRefs set to true, a theme attribute that points to a color resource leaves
        // that resource's id in resourceId.
        context.theme.resolveAttribute(attr, value, true)
        val resourceId = value.resourceId
        // A nonzero resourceId is read as a color through the app context. Otherwise value.data is
        // used as the color value itself, for example when the theme gives a literal color.
        setTextColor(if (resourceId != 0) ContextCompat.getColor(AppContext.getContext(), resourceId) else value.data)
    }
}
