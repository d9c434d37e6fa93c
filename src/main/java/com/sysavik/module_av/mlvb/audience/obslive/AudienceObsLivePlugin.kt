/*
 * Locks video rotation while a PK view is on screen, and unlocks it when the view hides or a new
 * show loads. Each change goes out through the LockCallback proxy that BusRegistry creates. The
 * AudioInteraction subscription is bound to the activity lifecycle and is also kept in
 * disposables, so onPluginDestroy disposes it.
 */
package com.sysavik.module_av.mlvb.audience.obslive

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.AudioInteraction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import app.rx.BaseObserver
import app.ui.lock.LockCallback

class AudienceObsLivePlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity) {

    private val disposables = CompositeDisposable()

    override fun onPluginCreate() {
        rxbus.EventBus.getInstance().observe(AudioInteraction::class.java)
            .compose((activity as LiveRoomAudienceActivity).bindToLifecycle())
            .subscribe(object : BaseObserver<AudioInteraction>() {
                override fun onSuccess(result: AudioInteraction) {
                    // Keys other than the two PK visibility keys are ignored.
                    when (result.key) {
                        "PKViewHided" -> {
                            BusRegistry.create(LockCallback::class.java)
                                .setLocked(false)
                        }
                        "PKViewShowed" -> {
                            BusRegistry.create(LockCallback::class.java)
                                .setLocked(true)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    override fun onPluginDestroy() {
        disposables.dispose()
    }

    /**
     * A new show starts unlocked, whatever the PK state of the previous one.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        BusRegistry.create(LockCallback::class.java)
            .setLocked(false)
    }
}
