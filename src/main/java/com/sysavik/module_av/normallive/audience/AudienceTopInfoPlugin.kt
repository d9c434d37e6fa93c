/*
 * Shows the audience room's top information bar, delegating all real work to a
 * LiveRoomTopInfoPlugin helper. The helper owns the presenter and the disposables. Lifecycle and
 * show-entity callbacks are forwarded to the helper. Three sources feed the helper's presenter:
 * the common-interaction bus, member-enter push notifications and relationship changes. The
 * presenter can be null, so every presenter call is guarded and becomes a no-op while it is
 * absent.
 */
package com.sysavik.module_av.normallive.audience

import android.util.Log
import app.rx.BaseObserver
import rxbus.EventBus
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.normallive.plugin.LiveRoomTopInfoPlugin
import floatcontrol.TopInfoPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import listener.RoomNotificationListener
import events.RelationshipEvents
import io.reactivex.android.schedulers.AndroidSchedulers

class AudienceTopInfoPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), RelationshipEvents, RoomNotificationListener {

    /**
     * Created with the plugin; its disposables and controller are read through the two getters
     * below.
     */
    private val helper = LiveRoomTopInfoPlugin(activity)

    private fun getDisposable(): CompositeDisposable {
        return helper.disposables
    }

    private fun getPresenter(): TopInfoPresenter? {
        return helper.controller
    }

    override fun onPluginCreate() {
        super.onPluginCreate()

        // Attach precedes the entity replay below, so the helper is set up before it receives
        // data.
        helper.attach()
        val roomInfo = activity.mLiveShowContext
        // When the room context already holds a show entity at creation, both loaded and updated
        // are replayed so the helper catches up.
        roomInfo?.liveShow?.let {
            onShowEntityLoaded(it)
            onShowEntityUpdated(it)
        }

        //普通互动消息
        EventBus.getInstance().observe(CommonInteraction::class.java).compose(activity.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<CommonInteraction>() {
                // Besides the lifecycle binding, the subscription is added to the helper's
                // disposable set.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    getDisposable().add(d)
                }

                override fun onSuccess(result: CommonInteraction) {
                    // Only the "UpdateFansBtn" tag acts, clearing the presenter's income; every
                    // other tag is ignored.
                    when (result.tag) {
                        "UpdateFansBtn" ->
                            getPresenter()?.clearIncome()
                        else -> {
                        }
                    }
                }
            })
    }

    override fun onPluginDestroy() {
        Log.i(TAG, "onDestroy")
        helper.detach()
    }

    /**
     * The force flag is passed straight to the helper.
     */
    override fun onRefresh(force: Boolean) {
        helper.setPlayerForce(force)
    }


    override fun onShowEntityLoaded(entity: LiveShowEntity) {
        Log.i(TAG, "getRoomInfoFromHttp")
        super.onShowEntityLoaded(entity)
        helper.onLiveShowEntity(entity)
    }


    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        Log.i(TAG, "onGetLiveShowEntity")
        // The whole room context is bound rather than the entity passed in; nothing happens while
        // the context is null.
        if (activity.mLiveShowContext != null) {
            helper.bindRoomContext(activity.mLiveShowContext)
        }
    }

    override fun onExitRoom() {
        Log.i(TAG, "roomExit")
        // Leaving the room stops playback through the helper.
        helper.stopPlayback()
    }

    override fun onShowEntityClosed(entity: LiveShowEntity) {
        Log.i(TAG, "roomStart")
        super.onShowEntityClosed(entity)
        // A closed show makes the helper display the PK score.
        helper.showPkScore()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // The cast below depends on this check, which accepts only room-interaction member-enter
        // events.
        if (message.groupType === PushNotificationGroupType.RoomInteraction
            && message.subType is RoomInteractionNotificationSubType
            && message.subType === RoomInteractionNotificationSubType.MemberEnter
        ) {
            val event = message as MemberEnterNotificationEvent
            // `== false` also drops events whose user or anonymity flag is null.
            if (event.user?.isAnonymous == false) { //仅仅记录非匿名用户的进入直播间事件
                // Skips the anchor's own entry; if the user id and the anchor id are both null
                // they also compare equal, and the event is dropped.
                if (event.user?.userId == activity.mLiveShowContext?.liveShow?.channelData?.currAnchor?.userId) {
                    return
                }
                val presenter = getPresenter()
                // Adds the entering member as an audience entry, built from the user id.
                presenter?.updateAudience(true, null, event.getAudienceUserEntity(event.user?.userId))
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onRelationChanged(uid: String, followed: Boolean, relation: String) {
        // Shows the relation text as the room title.
        val presenter = getPresenter()
        if (presenter != null) {
            presenter.setRoomTitle(relation)
        }
    }

    companion object {

        private const val TAG = "AudienceTopInfoPlugin"
    }
}
