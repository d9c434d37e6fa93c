/*
 * Turns the phone's physical orientation into rotation of the live video for an audience viewer,
 * unless rotation is locked. A "ShowRotateGuide" event from the app's event bus is observed on the
 * main thread. When its data is true, it starts the orientation listener and hides the guide; any
 * other value stops the listener. setLocked freezes rotation and, on locking, sets it back to 0.
 * The listener is torn down on plugin destroy and on each show-entity update, and the bus
 * subscription is disposed on destroy.
 */
package com.sysavik.module_av.mlvb.audience.gravity

import android.view.OrientationEventListener

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGuideActionView
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import app.rx.BaseObserver
import app.ui.lock.LockCallback
import app.push.VideoRotation

class GravitySensorPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity),
    LockCallback {
    /**
     * Null whenever listening is off; disableListener clears it, so the next enableListener builds
     * a new one.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * While true, orientation readings are ignored; only setLocked changes it.
     */
    private var locked = false

    private val disposables = CompositeDisposable()

    /**
     * Creates the listener only if none exists, then enables it on each call, so repeated true
     * events reuse the same listener.
     */
    private fun enableListener() {
        if (null == orientationListener) {
            orientationListener = object : OrientationEventListener(activity) {
                // Maps the device orientation to a video rotation while not locked
                override fun onOrientationChanged(orientation: Int) {
                    if (locked) return
                    when {
                        // Only readings within about ten degrees of 0, 90 or 270 trigger a
                        // rotation: 355 or 5 gives 0, 95 gives 270 and 265 gives 90. Readings
                        // between bands, such as 45, leave the last rotation in place.
                        orientation > 350 || (1 <= orientation && orientation < 10) -> {
                            LiveRoomManager.sharedInstance.rotate2(VideoRotation.VideoRotate_0)
                        }
                        (81 <= orientation && orientation < 100) -> {
                            //270
                            LiveRoomManager.sharedInstance.rotate2(VideoRotation.VideoRotate_270)
                        }
                        (171 <= orientation && orientation < 190) -> {
                            // upside down: rotation stays unchanged
                        }
                        (261 <= orientation && orientation < 280) -> {
                            //90
                            LiveRoomManager.sharedInstance.rotate2(VideoRotation.VideoRotate_90)
                        }
                    }
                }
            }
        }
        orientationListener?.enable()
    }

    private fun disableListener() {
        orientationListener?.disable()
        orientationListener = null
    }

    override fun onPluginCreate() {
        rxbus.EventBus.getInstance()
            .observe(CommonInteraction::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonInteraction>() {
                override fun onSuccess(result: CommonInteraction) {
                    when (result.key) {
                        "ShowRotateGuide" -> {
                            // A null or non-Boolean payload fails the safe cast, so it takes the
                            // else branch and stops listening.
                            if ((result.data as? Boolean) == true) {
                                enableListener()
                                ((activity as LiveRoomAudienceActivity).guideActionController
                                    ?.view as FloatViewGuideActionView?)?.hideGuide()
                            } else {
                                disableListener()
                            }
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
        disableListener()
        disposables.dispose()
    }

    /**
     * A new show stops listening; only another true "ShowRotateGuide" event starts it again.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        disableListener()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun setLocked(lock: Boolean) {
        // Repeated calls with the same value return early, so relocking does not issue another
        // rotate.
        if (lock == locked) return
        this.locked = lock
        // Locking resets the video to 0; unlocking leaves the rotation as it is until the next
        // in-band reading, if the listener is on.
        if (lock) {
            //锁定后回正
            LiveRoomManager.sharedInstance.rotate2(VideoRotation.VideoRotate_0)
        }
    }
}
