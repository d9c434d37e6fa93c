/*
 * Turns enter-welcome room notifications into welcome lines shown over the live room. register()
 * subscribes to the bus and finds the container. Each matching event is handled on the main
 * dispatcher and checked against the Profile/Welcome skin and the show entity given through
 * setLiveShowEntity. It is then built into a spannable of badges and the user name and appended to
 * a Compose state list, which one lazily attached ComposeView renders.
 */
package com.sysavik.module_av.enterwelcome

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.ViewGroup

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.EnterRoomWelcomeNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.CommentBadgeHelper
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.module_av.enterwelcome.view.MemberEnterWelcomeView
import com.sysavik.showme.av.R

import app.span.SpanBuilder
import ui.home.BadgeItem

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.telrira.lib.getLifecycleScope

import listener.RoomNotificationListener

class MemberEnterWelcomeHelper(
    private val activity: LiveRoomBaseActivity,
) : RoomNotificationListener {

    /**
     * Appending here recomposes the welcome view. The lazy has no locking, and the list is only
     * written inside the UI block of handleEnterEvent.
     */
    private val welcomeList: SnapshotStateList<UserWelCome> by lazy(LazyThreadSafetyMode.NONE) {
        mutableStateListOf()
    }

    private var container: ViewGroup? = null

    /**
     * Set once and never cleared, so each helper adds at most one ComposeView to the container.
     */
    private var viewAttached = false

    private var liveShowEntity: LiveShowEntity? = null

    private fun ensureViewCreated() {
        // Returns without setting viewAttached while register() has not found a container, so a
        // later event can still attach the view.
        val containerInitCheck = container ?: return
        if (viewAttached) {
            return
        }
        viewAttached = true

        ComposeView(activity).apply {
            setContent {
                MemberEnterWelcomeView.viewWithAnimate(welcomeList)
            }
        }.let { view ->
            containerInitCheck.addView(view)
        }
    }

    /**
     * Returns null when no skin matches, and handleEnterEvent then drops the event.
     */
    private fun List<SkinInfo>.findWelcomeSkin(): SkinInfo? {
        return firstOrNull { s ->
            TextUtils.equals(s.catalog, "Profile") && TextUtils.equals(s.location, "Welcome")
        }
    }

    private fun IMUserEntity.buildUserNameText(): BadgeItem {
        val badge = BadgeItem(type = 100)
        // anonymous users are shown by their id instead of a nickname
        val userName = if (userId.startsWith("Anony")) {
            userId
        } else {
            nickname
        }
        badge.spannable = SpanBuilder(userName)
                .setTextColor("#FFFFE239")
                .build()
        return badge
    }

    /**
     * Returns without showing anything when the event has no skins, no Profile/Welcome skin or no
     * user, when no show entity is set yet, or when the skin is not shown in this room at the
     * current server time.
     */
    private suspend fun handleEnterEvent(msg: EnterRoomWelcomeNotificationEvent) {
        val skinInfos = msg.allSkinInfo ?: return
        val welcomeSkin = skinInfos.findWelcomeSkin() ?: return
        val currentLiveShowInfo = liveShowEntity ?: return
        val userEntity = msg.user ?: return
        val roomAnchor = activity.roomInfo?.liveShow?.user
        val now = ServerTimeUtil.getInstance().getServerTime()
        val canShowInLiveRoom = welcomeSkin.isShowInLiveRoom(roomAnchor?.userId, now)
        if (!canShowInLiveRoom) {
            return
        }

        val userId = UserProfileCache.getInstance().getUserId()
        val anchorUserId = currentLiveShowInfo.user.userId
        // Badges use d_16 only when the signed-in user is the show's own user, and d_14 otherwise,
        // including when the show's user id is null.
        val levelBadgeSize = if (anchorUserId != null && userId == anchorUserId) {
            R.dimen.d_16
        } else {
            R.dimen.d_14
        }
        val list = LinkedList<BadgeItem>().apply {
            add(
                CommentBadgeHelper.buildLevelBadge(
                    userEntity.level,
                    userEntity,
                    null,
                    levelBadgeSize
                )
            )
            // A null result adds nothing, so the list then holds only the level badge and the
            // name.
            CommentBadgeHelper.buildCyvaLiaBadge(
                userEntity,
                msg.getEnableCms(anchorUserId),
                null,
                levelBadgeSize
            )?.also {
                add(it)
            }
            add(userEntity.buildUserNameText())
        }
        // Items were added as level, optional badge, name, and reversing makes the text read name,
        // badge, level.
        list.reverse()
        val spannables = ArrayList<SpannableString>()
        list.forEachIndexed { i, it ->
            if (it.spannable.isNullOrEmpty()) {
                return@forEachIndexed
            }
            spannables.add(it.spannable!!)
            // A space follows every non-empty item except the last.
            if (i < list.size - 1) {
                SpanBuilder(" ").build().also {
                    spannables.add(it)
                }
            }
        }
        val text = SpannableStringBuilder()
        for (it in spannables) {
            text.append(it)
        }
        // A missing skin image becomes an empty string. ensureViewCreated runs before each add, so
        // the view exists once the first entry is queued.
        UserWelCome(text, welcomeSkin.image.orEmpty()).also { u ->
            sureCallInUI {
                ensureViewCreated()
                welcomeList.add(u)
            }
        }
    }

    /**
     * Filters by group type and subtype, then casts to the enter-welcome event and handles it in a
     * coroutine on the main dispatcher within the activity's lifecycle scope.
     */
    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        if (message.groupType == PushNotificationGroupType.RoomInteraction
            && message.subType is RoomInteractionNotificationSubType
            && message.subType == RoomInteractionNotificationSubType.EnterRoomWelcome
        ) {
            activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                handleEnterEvent(message as EnterRoomWelcomeNotificationEvent)
            }
        }
    }

    fun register() {
        BusRegistry.register(this)
        // The container is looked up only here, so ensureViewCreated does nothing until register()
        // has run.
        container = activity.findViewById(R.id.av_container_member_enter_welcome)
    }

    fun unregister() {
        // Stops further deliveries, but coroutines already launched keep running within the
        // activity's lifecycle scope.
        BusRegistry.unregister(this)
    }

    /**
     * Must be called before any welcome is shown, because handleEnterEvent drops events while this
     * value is unset.
     */
    fun setLiveShowEntity(entity: LiveShowEntity) {
        liveShowEntity = entity
    }
}
