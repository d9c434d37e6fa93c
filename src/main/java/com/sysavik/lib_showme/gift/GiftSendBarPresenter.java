/*
 * Controls the send bar: the send button's text and enabled state, the quantity field, and a combo
 * countdown. setComboImage records a key, and startCountdown runs only for that key; it ticks once
 * a second on the main thread and updates the button text until the count reaches zero. comboCount
 * holds the chosen quantity, and the notify methods pass it to the combo or count listener, which
 * must be set first. confirmSend switches the button to confirm text and keeps the quantity field
 * visible on reset.
 */
package com.sysavik.lib_showme.gift;

import android.text.TextUtils;

import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;

import app.dialog.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import logging.Logger2;
import logging.LoggerFactory;

/**
 * 发送礼物控制条，控制连击和送礼区域显示的相应逻辑
 */

public class GiftSendBarPresenter extends BasePresenter<GiftSendBarView> {


    protected CountListener countListener;
    private Logger2 logger = LoggerFactory.getLogger("GiftSendBarController");
    //当前连击数量
    protected int comboCount = 1;
    //发送倒计时
    private Disposable countdownSubscription;
    //连击
    protected ComboListener comboListener;
    private boolean confirmSend = false;
    private String comboKey = "";


    public GiftSendBarPresenter(GiftSendBarView view) {
        super(view);
    }

    /**
     * 更新发送倒计时显示
     *
     * @param delay 倒计时秒数
     * @param count 已经过的秒数
     */
    private void updateCountdown(int delay, Long count) throws Exception {
        // Remaining seconds. For example, delay 3 emits counts 0 to 3: the values 3, 2 and 1 show
        // the combo with countdown text, then 0 hides it and restores the plain send text.
        long c = delay - count;
        if (c > 0) {
            view.showCombo(true);
            view.setSendText(ResourceUtils.getString(R.string.av_room_person_gift_send_count, c));
        } else {
            view.showCombo(false);
            view.setSendTextRes(R.string.av_room_person_gift_send);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        cancelCountdown();
        view.clearGifts();
    }

    /**
     * In confirm mode the quantity field stays visible whatever sendVisible is.
     */
    public void resetState(boolean sendVisible) {
        cancelCountdown();
        view.setSendEnabled(true);
        if (confirmSend) {
            view.setQuantityVisible(true);
        } else {
            view.setQuantityVisible(sendVisible);
        }
        comboCount = 1;
    }

    public void setVisible(boolean sendVisible) {
        view.showCombo(sendVisible);
    }

    public void hideCombo() {
        view.hideEleIcons();
    }


    /**
     * 设置数量选择是否可用
     */
    public void setEnabledState(boolean enabled) {
        view.setGiftBarVisible(enabled);
    }

    /**
     * 是否是确定后送
     */
    public boolean isConfirmMode() {
        return confirmSend;
    }


    /**
     * 通知连击结束
     */
    public void onComboFinished() {
        comboListener.onComboEnd();
    }

    /**
     * 通知连击数量
     */
    public void notifyComboChanged() {
        comboListener.onComboCount(comboCount);
    }

    /**
     * 通知确定送礼数量
     */
    public void notifyCountChanged() {
        countListener.onCountChanged(comboCount);
    }

    /**
     * 更新发送按钮文字
     */
    public void updateSendText() {
        if (confirmSend) {
            view.setSendTextRes(R.string.confirm);
        } else {
            view.setSendTextRes(R.string.av_room_person_gift_send);
        }
    }


    public void resetView() {
        // Unlike resetState, this disables sending and hides the quantity field.
        cancelCountdown();
        view.setSendEnabled(false);
        view.setQuantityVisible(false);
        comboCount = 1;
    }

    public void setComboListener(ComboListener comboListener) {
        this.comboListener = comboListener;
    }


    public void setComboEnabled(boolean enabled) {
        view.setComboType(enabled);
    }

    public void setComboImage(String comboImage, String key) {
        logger.info("setComboImage:" + comboImage);
        // startCountdown compares its key against this one.
        comboKey = key;
        view.setComboGiftIcon(comboImage);
    }

    public void setComboCount(int count) {
        comboCount = count;
        view.setQuantityText(String.valueOf(count));
    }

    public void setSendButtonEnabled(boolean enabled) {
        view.setSendEnabled(enabled);
    }

    public void setConfirmSend(boolean value) {
        confirmSend = value;
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    public void showCountText(String countText) {
        view.setCoinCount(countText);
    }

    public void resetCountText() {
        view.showEleIcons();
    }

    public void showFormattedTime(Long countdown) {
        view.setEleBeanCount(NumberFormatUtils.format(countdown));
    }

    public void startCountdown(int delay, String key) {
        // Countdowns for any other key are ignored.
        if (!TextUtils.equals(key, comboKey)) {
            return;
        }
        // Disposing the earlier subscription keeps only one countdown running.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        // The view receives the whole duration in milliseconds.
        view.setComboDuration(delay * 1000L);
        // intervalRange emits at once and then once a second, delay + 1 values from 0 to delay;
        // updates are observed on the Android main thread.
        countdownSubscription = Observable.intervalRange(0, delay + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateCountdown(delay, aLong));

    }

    public void cancelCountdown() {
        // The send text is restored only when a live countdown was stopped, but the combo is
        // hidden in every case.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
            view.setSendTextRes(R.string.av_room_person_gift_send);
        }
        view.showCombo(false);
    }

    public interface ComboListener {
        void onComboEnd();

        void onComboCount(int count);
    }

    public interface CountListener {
        void onCountChanged(int count);
    }

}
