/*
 * A dialog that lets an audience member pick an audio or video request and then shows the state of
 * that request. Button clicks are not handled here but are sent through BusRegistry to
 * SytaToActionListener. State updates arrive through the showTip subscription, which is registered
 * in show and removed in dismiss, so the dialog gets updates only while it is shown.
 * showSytaToState switches between the choose panel and a status panel with a blinking type icon.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.BindView
import butterknife.OnClick

import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.showme.av.R

/**
 * The views below are bound by ButterKnife from the av_liveroom_link_mic layout.
 */
class LiveRoomDialogSytaToAudience(context: Context) : CommonDialog(context), SytaToTipListener {
    @BindView(R.id.av_room_link_mic_cancel)
    lateinit var mAvRoomSytaToCancel: TextView

    @BindView(R.id.av_room_link_mic_choose)
    lateinit var mAvRoomSytaToChoose: LinearLayout

    @BindView(R.id.av_room_link_mic_linking_type)
    lateinit var mAvRoomSytaToLinkingType: ImageView

    @BindView(R.id.av_room_link_mic_status)
    lateinit var mAvRoomSytaToStatus: LinearLayout

    @BindView(R.id.av_room_link_mic_tip)
    lateinit var mAvRoomSytaToTip: TextView

    @BindView(R.id.av_room_link_mic_title)
    lateinit var mAvRoomSytaToTitle: TextView
    override fun getLayoutId(): Int = R.layout.av_liveroom_link_mic

    /**
     * Starts in the choose state: type buttons and title visible, status panel and cancel button
     * hidden.
     */
    override fun initViews(context: Context) {
        mAvRoomSytaToChoose.visibility = View.VISIBLE
        mAvRoomSytaToStatus.visibility = View.GONE
        mAvRoomSytaToCancel.visibility = View.GONE
        mAvRoomSytaToTitle.visibility = View.VISIBLE
    }

    @OnClick
    fun onViewClicked(view: View) {
        // Clicks are not handled here; they are forwarded through BusRegistry to any
        // SytaToActionListener.
        if (view.id == R.id.av_link_mic_audio) {
            // BusRegistry.create hands back a dispatcher for the interface, so each branch reaches
            // whoever registered for it.
            BusRegistry.create(SytaToActionListener::class.java).onAudioSelected()
            return
        }
        if (view.id == R.id.av_link_mic_video) {
            BusRegistry.create(SytaToActionListener::class.java).onVideoSelected()
            return
        }
        if (view.id == R.id.av_room_link_mic_cancel) {
            BusRegistry.create(SytaToActionListener::class.java).onCancelSelected()
        }
    }

    override fun show() {
        super.show()
        BusRegistry.register(this)
    }

    override fun dismiss() {
        super.dismiss()
        BusRegistry.unregister(this)
    }

    /**
     * The Main mode asks BusRegistry to deliver on the main thread, since the call changes views.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun showTip(type: SytaToType?, @StringRes tipId: Int) {
        showSytaToState(type, tipId)
    }


    /**
     * Fades the icon from full alpha to 0.2 over 2000 ms. repeatCount 8 gives nine passes, about
     * 18 seconds, and REVERSE makes them alternate fading out and back in.
     */
    private fun startBlinkAnimation() {
        val alphaAnimation = AlphaAnimation(1f, 0.2f)
        alphaAnimation.duration = 2000
        alphaAnimation.repeatCount = 8
        alphaAnimation.repeatMode = Animation.REVERSE
        mAvRoomSytaToLinkingType.startAnimation(alphaAnimation)
    }

    private fun stopBlinkAnimation() {
        // Uses the safe call because the icon may have no animation attached.
        mAvRoomSytaToLinkingType.animation?.cancel()
    }

    /**
     * A null type returns to the choose state and stops the blink. Any other type shows the status
     * panel. SytaToType.Misc gets the audio icon and every other type gets the video icon.
     */
    fun showSytaToState(type: SytaToType?, @StringRes tipId: Int) {
        if (type == null) {
            stopBlinkAnimation()
            mAvRoomSytaToChoose.visibility = View.VISIBLE
            mAvRoomSytaToStatus.visibility = View.GONE
            mAvRoomSytaToCancel.visibility = View.GONE
            mAvRoomSytaToTitle.setText(R.string.av_room_link_mic_type)
            return
        }
        if (type == SytaToType.Misc) {
            ImageLoadUtils.loadRes(
                R.drawable.av_link_mic_audio,
                mAvRoomSytaToLinkingType
            )
        } else {
            ImageLoadUtils.loadRes(
                R.drawable.av_link_mic_video,
                mAvRoomSytaToLinkingType
            )
        }
        mAvRoomSytaToChoose.visibility = View.GONE
        mAvRoomSytaToStatus.visibility = View.VISIBLE
        // Each call starts a new animation on the icon, so repeated tips restart the blink from
        // full alpha.
        startBlinkAnimation()
        // Cancelling is offered only while the tip is the waiting string. Otherwise the button is
        // INVISIBLE, not GONE, so it keeps its space in the layout, and it is disabled so it takes
        // no clicks.
        if (tipId == R.string.av_room_link_status_waiting) {
            mAvRoomSytaToCancel.visibility = View.VISIBLE
            mAvRoomSytaToCancel.isEnabled = true
        } else {
            mAvRoomSytaToCancel.visibility = View.INVISIBLE
            mAvRoomSytaToCancel.isEnabled = false
        }
        mAvRoomSytaToTitle.setText(R.string.av_room_link_mic_request_title)
        mAvRoomSytaToTip.setText(tipId)
    }

    /**
     * Receiver for the three choices; onViewClicked calls these through BusRegistry rather than on
     * a field of this dialog.
     */
    interface SytaToActionListener {
        fun onAudioSelected()
        fun onCancelSelected()
        fun onVideoSelected()
    }
}
