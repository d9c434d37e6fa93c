/*
 * Plays noble member entrance animations one at a time, in arrival order. enqueue fills an entry's
 * display fields and appends it, then preLoadNext loads avatars one entry at a time, moving each
 * from IDLE through PREPARE to STANDBY. A loaded entry is shown at once if no entry is in ANIM;
 * otherwise it waits until the running child view ends or fails, which removes that entry and lets
 * loadNext start the oldest STANDBY one.
 */
package com.sysavik.module_av.mlvb.ui.widget.memberenter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.util.EnumUtils
import com.sysavik.lib_showme.ShowmeConstants
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleMemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleMemberEnterResource
import com.sysavik.module_av.mlvb.utils.ImageCoroutinesUtils
import com.sysavik.showme.av.R
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import log.Logger
import java.util.LinkedList

class MemberEnterQueueView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null) :
        ConstraintLayout(context, attributeSet) {
    private val logTag = "MemberEnterQueueView"
    // Each entry stays here until its animation ends or fails, so the state scans below see every
    // unfinished entry.
    private val memberQueue = LinkedList<NobleMemberEnterResource>()

    private fun getIdleMemberInfo(): NobleMemberEnterResource? {
        return memberQueue.firstOrNull {
            it.state == NobleMemberEnterResource.STATE_IDLE
        }
    }

    private fun getStandbyMemberInfo(): NobleMemberEnterResource? {
        return memberQueue.firstOrNull {
            it.state == NobleMemberEnterResource.STATE_STANDBY
        }
    }

    // The child view fills this layout, anchored bottom-start; end and error both drop the view
    // and the entry before loadNext, so a failed animation does not stall the queue.
    private fun showMemberView(resource: NobleMemberEnterResource) {
        val childView: MemberEnterChildView = MemberEnterChildView(context, null, resource)
        childView.onAnimListener = object : MemberEnterChildView.AnimListener {
            override fun onAnimStart() {
                Logger.log(logTag, "onAnimStart() called info = $resource")
                resource.state = NobleMemberEnterResource.STATE_ANIM
            }

            override fun onAnimEnd() {
                Logger.log(logTag, "onAnimEnd() called info = $resource")
                removeView(childView)
                // Removal must come before loadNext, or hasAnimatingMember would still find this
                // entry in ANIM and nothing further would play.
                memberQueue.remove(resource)
                loadNext()
            }

            override fun onError(e: Throwable) {
                Logger.log(logTag, "onError() called with: e = $e info = $resource")
                removeView(childView)
                memberQueue.remove(resource)
                loadNext()
            }
        }
        val viewParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
        }
        addView(childView, viewParams)
        childView.startAnim()
    }

    private fun hasAnimatingMember(): Boolean {
        memberQueue.forEach {
            if (it.state == NobleMemberEnterResource.STATE_ANIM) {
                return true
            }
        }
        return false
    }

    private fun hasPreparingMember(): Boolean {
        memberQueue.forEach {
            if (it.state == NobleMemberEnterResource.STATE_PREPARE) {
                return true
            }
        }
        return false
    }

    // IDLE and PREPARE entries are skipped here because their avatar is not loaded yet.
    private fun loadNext() {
        Logger.log(logTag, "loadNext() called")
        if (hasAnimatingMember()) {
            return
        }
        val memberInfo = getStandbyMemberInfo()
        if (memberInfo != null) {
            // Set before posting, so a preload coroutine that finishes before the posted block
            // runs sees an animating entry and does not start a second view.
            memberInfo.state = NobleMemberEnterResource.STATE_ANIM
            post {
                showMemberView(memberInfo)
            }
        }
    }

    private fun preLoadNext() {
        Logger.log(logTag, "preLoadNext: ")
        if (hasPreparingMember()) {
            //有预加载的，依赖预加载流程自动向下执行
            return
        }
        Logger.log(logTag, "preLoadNext: load images")
        val memberInfo = getIdleMemberInfo()
        if (memberInfo != null) {
            // PREPARE is set before the coroutine is launched, so a second preLoadNext call
            // sees a preparing entry and does not pick the same IDLE entry again.
            memberInfo.state = NobleMemberEnterResource.STATE_PREPARE
            (context as? FragmentActivity)?.lifecycle?.getLifecycleScope()?.launch {
                // While this suspends the entry stays PREPARE, which blocks further preloads, so
                // avatars load one at a time.
                memberInfo.avatarDrawable = ImageCoroutinesUtils.awaitImageDrawable(context, memberInfo.avatar)
                memberInfo.state = NobleMemberEnterResource.STATE_STANDBY
                if (!hasAnimatingMember()) {
                    memberInfo.state = NobleMemberEnterResource.STATE_ANIM
                    post { showMemberView(memberInfo) }
                }
                // Chains to the next IDLE entry; for example three quick events give one PREPARE
                // and two IDLE, and each finished load advances the next one.
                preLoadNext()
            }
        }
    }

    @Synchronized
    fun enqueue(event: NobleMemberEnterNotificationEvent) {
        Logger.log(logTag, "enqueue() called with: event = $event")
        event.resource.avatar = event.user.avatar
        event.resource.nickname = event.user.nickname
        val bubbleDrawableId: Int
        val nobleLevelIconId: Int
        // King and Duke get their own bubble and level icon; every other lookup result uses the
        // count drawables.
        when (EnumUtils.getEnumFromOrdinal(ShowmeConstants.NobleType::class.java, event.resource.nobleType)) {
            ShowmeConstants.NobleType.King -> {
                bubbleDrawableId = R.drawable.av_noble_member_enter_level_king
                nobleLevelIconId = R.drawable.av_noble_member_enter_level_king_right
            }
            ShowmeConstants.NobleType.Duke -> {
                bubbleDrawableId = R.drawable.av_noble_member_enter_level_duke
                nobleLevelIconId = R.drawable.av_noble_member_enter_level_duke_right
            }
            else -> {
                bubbleDrawableId = R.drawable.av_noble_member_enter_level_count
                nobleLevelIconId = R.drawable.av_noble_member_enter_level_count_right
            }
        }
        event.resource.bubbleDrawable = ResourcesCompat.getDrawable(context.resources, bubbleDrawableId, null)
        event.resource.nobleLevelIcon = ResourcesCompat.getDrawable(context.resources, nobleLevelIconId, null)
        // Appended at the tail, so the firstOrNull scans pick entries in arrival order.
        memberQueue.offer(event.resource)
        preLoadNext()
    }
}
