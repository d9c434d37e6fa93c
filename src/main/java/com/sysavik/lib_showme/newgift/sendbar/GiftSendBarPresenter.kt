/*
 * Presenter for the gift send bar that keeps the selected gift id, suit id, quantity and wish-list
 * flag, and drives GiftSendBarV2View through send text, combo mode and the count entries.
 * selectGift switches the current gift and resets combo state. startCountdown runs only for that
 * same gift id and ticks once a second on the main thread, showing the remaining count until it
 * leaves combo mode and reports the selected gift. setSuitGiftFinishUI starts a separate
 * QuartzCountdown, and when that countdown stops it reports suit finish to the SendBarCallback set
 * through setListener.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import log.Logger

import io.reactivex.android.schedulers.AndroidSchedulers

import app.dialog.BasePresenter

@StabilityInferred(parameters = 0)
class GiftSendBarPresenter(
    view: GiftSendBarV2View
) : BasePresenter<GiftSendBarV2View>(view) {

    /**
     * 当前连发的giftId
     * 切换礼物则更新
     */
    private var giftId: String = ""

    private var listener: SendBarCallback? = null

    /**
     * Handle of the running one-second combo ticker; startCountdown and stopHitCount dispose it
     * and set it to null.
     */
    private var countdownDisposable: Disposable? = null

    // 赠送礼物数量
    private var quantity: Int = 1
    // 是否意愿清单界面
    private var wishList: Boolean = false

    private var suitId: Long = 0

    /**
     * selectGift sets this when the suit id differs from the previous one; the first positive tick
     * of startCountdown consumes it by calling onComboSendClick instead of setComboMode.
     */
    private var suitChanged = false

    //套装结束剩余时间
    private var countdown: QuartzCountdown? = null

    interface SendBarCallback {
        /**
         * 点击赠送
         */
        fun onSend()

        fun onQuantityChanged(quantity: Int)

        /**
         * 点击 取消或者点击 其他礼物
         */
        fun onCancel()

        //套装结束回调
        fun onSuitFinish(suitFinishGiftID: Long?)

        /**
         * 结束连击后，选中当前礼物
         */
        fun onCurrentGiftSelected(currentSelectGiftId: Long?)
    }

    private fun startSuitCountdown(suitFinishGiftID: Long) {
        // The previous countdown is stopped and released before its reference is replaced.
        releaseCountdown()
        countdown = QuartzCountdown.QuartzCountdownBuilder()
            .setListener(CountdownStopListener(suitFinishGiftID, this), false)
            .setIntervalMs(1000)
            .setStepMs(1000)
            .build()
        countdown?.start()
    }

    private fun releaseCountdown(){
        countdown?.stop()
        countdown?.release()
    }

    /**
     * Ticks are ignored; on stop it notifies onSuitFinish only for a positive gift id, so an id of
     * 0 or below is dropped.
     */
    class CountdownStopListener(private val suitFinishGiftID: Long, private val presenter: GiftSendBarPresenter): QuartzCountdown.Listener{
        override fun onTic(quartzCountdown: QuartzCountdown?, remainMs: Long) {

        }

        override fun onStopped(quartzCountdown: QuartzCountdown?) {
            if (suitFinishGiftID > 0) {
                presenter.listener?.onSuitFinish(suitFinishGiftID)
            }
        }

    }

    // 套装礼物赠送倒计时
    fun startCountdown(
        count: Int, giftId: String
    ) {
        // A countdown for any gift other than the one currently selected is ignored.
        if (!TextUtils.equals(giftId, this.giftId)) {
            return
        }
        // The previous ticker is cancelled first, so two subscriptions never update the send text
        // at the same time.
        countdownDisposable?.run {
            if (!isDisposed) {
                dispose()
                countdownDisposable = null
            }
        }
        //控制主动连击的连击动画播放
        view.setComboDuration(count * 1000L)

        // The cached suit remaining seconds, when present, override count for the ticks but not
        // for the combo duration above; for example, count 10 with 4 remaining gives a 10000 ms
        // combo duration and ticks that show 4, 3, 2, 1.
        var time = count
        //套装礼物防点连击逻辑处理时使用此时间
        SuitGiftCache.getInstance().remainingSeconds?.let {
            time = it.toInt()
        }

        // intervalRange emits time + 1 values from 0 to time, the first with no delay and then one
        // per second, so countdown = time - l runs from time down to 0; with time 3 it shows 3, 2,
        // 1 and finishes on 0.
        countdownDisposable = Observable.intervalRange(
            0,
            (time + 1).toLong(),
            0,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                val countdown = time - l
                if (countdown > 0) {
                    if (suitChanged) {
                        view.onComboSendClick()
                        suitChanged = false
                    } else {
                        view.setComboMode(true)
                    }

                    view.setSendText(ResourceUtils.getString(R.string.av_room_person_gift_send_count, countdown))
                } else {
                    //套装礼物结束
                    view.setComboMode(false)
                    view.setSendText(R.string.av_room_person_gift_send)
                    // The gift id is reported as a Long; an empty or non-numeric id becomes null.
                    listener?.onCurrentGiftSelected(this.giftId.toLongOrNull())
                }
            }
    }

    fun setSuitGiftFinishUI(suitFinishGiftID: Long, suitID: Long) {
        Logger.d("JRUI__setSuitGiftFinishUI", "currentSelectSuitId: $suitId"
                +"_suitID: $suitID")
        // Combo is shown only when it is not already active; it is then restored and the suit
        // countdown is started.
        if (!view.isComboMode()) {
            view.showCombo(true, true)
        }
        view.restoreCombo()
        startSuitCountdown(suitFinishGiftID)
    }

    fun stopHitCount() {
        Logger.d("", "Luswim [stopHitCount]")
        // The send text is reset only when a live ticker was disposed, but combo mode is switched
        // off in every case.
        countdownDisposable?.apply {
            if (!isDisposed) {
                dispose()
                countdownDisposable = null
                view.setSendText(R.string.av_room_person_gift_send)
            }
        }
        view.setComboMode(false)
    }

    override fun refresh() {
        super.refresh()
        stopHitCount()
    }

    fun selectGift(
        batch: Boolean,
        giftId: String,
        stopCombo: Boolean = true,
        suitID: Long = 0L
    ) {

        // Only a change of gift resets state; selecting the same id again just refreshes the
        // current gift.
        if (giftId != this.giftId) {
            this.giftId = giftId
            // This compares against the old suitId, so it must run before suitId is overwritten.
            suitChanged = suitId != suitID
            suitId = suitID
            if (stopCombo) {
                stopHitCount()
                view.resetCombo()
            }
            view.setSendButtonEnabled(true)
            // In wish-list mode the number selection is reset with true, whatever batch is.
            if (wishList) {
                view.resetGiftNumSelection(true)
            } else {
                view.resetGiftNumSelection(batch)
            }
            quantity = 1
            updateSendText()
        }
        view.refreshCurrentGift()
    }

    fun showEleCoinType(eleCoinType: Int) {
        // 1 shows the bean entry, 3 the first-charge entry, and any other value the coin entry.
        when (eleCoinType) {
            1 -> {
                view.showElebeanEntry()
            }
            3 -> {
                view.showFirstChargeEntry()
            }
            else -> {
                view.showElecoinEntry()
            }
        }
    }

    fun getGiftId(): String {
        return giftId
    }

    fun resetView() {
        view.hideContent()
    }

    fun setBarVisible(isShow: Boolean) {
        if (isShow) {
            view.showCounts()
        } else {
            view.hideCounts()
        }
    }

    fun notifySendAction() {
        listener?.onSend()
    }

    /**
     * Reports the stored quantity; neither setQuantity nor setQuantityQuietly calls this.
     */
    fun notifyQuantityChanged() {
        listener?.onQuantityChanged(quantity)
    }

    fun notifyCancelled() {
        listener?.onCancel()
    }

    fun updateSendText() {
        if (wishList) {
            view.setSendText(R.string.confirm)
        } else {
            view.setSendText(R.string.av_room_person_gift_send)
        }
    }

    /**
     * Clearing giftId means the next selectGift call with any non-empty id counts as a change;
     * wishList and suitChanged keep their values.
     */
    fun reset() {
        giftId = ""
        suitId = 0L
        stopHitCount()
        view.setSendButtonEnabled(false)
        view.resetGiftNumSelection(false)
        quantity = 1
    }

    fun setListener(listener: SendBarCallback) {
        this.listener = listener
    }

    fun setFocus(focus: Boolean) {
        view.setComboFocus(focus)
    }

    /**
     * Unlike setQuantityQuietly, this also pushes the number to the view's custom number display.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        view.updateCustomNum(quantity)
    }

    /**
     * 改变赠送礼物数量，不触发改变回调
     */
    fun setQuantityQuietly(quantity: Int) {
        this.quantity = quantity
    }

    fun setSendEnabled(enable: Boolean) {
        view.setSendButtonEnabled(enable)
    }

    fun setWishList(isWishList: Boolean) {
        this.wishList = isWishList
    }

    fun setBalance(balance: String) {
        view.setBalance(balance)
    }

    fun refreshNum() {
        view.showContent()
    }

    fun setCountText(count: Long) {
        view.setElebeanCount(NumberFormatUtils.formatNumWithComma(count))
    }

}
