/*
 * Drives a PK match state machine from incoming PKStatusResource messages and turns each accepted
 * change into PkStatusListener callbacks. update filters each message in order: a different task
 * id may close or replace the current match, an accelerated pull URL change triggers a reconnect,
 * and expired or stray end messages are dropped. PkStatus.handle then moves the state only to a
 * higher step. currentStatus, status and pkType persist across calls and are cleared together by
 * reset.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.pk;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.im.pk.PKStatusResource;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.EnumUtils;
import com.sysavik.lib_showme.service.ServerTimeService;

/**
 * PK状态机：根据收到的PK状态消息推进状态并通知监听者
 */
public class PkManager {

    /**
     * When it equals the invitee's id, getOpponent returns the inviter; any other value, including
     * null, yields the invitee.
     */
    public String userId;
    public boolean pkStarted;
    private PKStatusResource currentStatus;

    /**
     * Taken from the first accepted message that carries one and kept until reset, even if later
     * messages differ.
     */
    private Integer pkType;

    private PkStatusListener listener;

    /**
     * Starts at Zero and only rises through PkStatus.handle, or returns to Zero through reset.
     */
    private PkStatus status;

    public PkManager(PkStatusListener pkStatusListener) {
        this.listener = pkStatusListener;
        this.status = PkStatus.Zero;
    }

    public PKStatusResource getPkStatus() {
        return this.currentStatus;
    }

    @Nullable
    public PKStatusResource.AnchorBean getOpponent() {
        if (currentStatus == null) {
            return null;
        }
        if (this.currentStatus.getInvitee().getUserId().equals(this.userId)) {
            return this.currentStatus.getInviter();
        } else {
            return this.currentStatus.getInvitee();
        }
    }

    public Integer getPkType() {
        return pkType;
    }

    public PkStatus getStatus() {
        return status;
    }

    public void update(PKStatusResource inStatus) {
        // 不同任务的消息
        if (this.currentStatus != null) {
            // For another task, the message is dropped if that task has already ended or was
            // created earlier; otherwise the current match is closed out and state reset, so the
            // new task is handled from Zero.
            if (!TextUtils.equals(inStatus.getTaskId(), this.currentStatus.getTaskId())) {
                DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的任务消息:"
                        + "当前PK" + this.currentStatus.getTaskId() + "=" + this.currentStatus.getStatus() + "=" + this.currentStatus.getCreatedDate()
                        + "收到PK" + inStatus.getTaskId() + "=" + inStatus.getStatus() + "=" + inStatus.getCreatedDate());
                // A status string that maps to no PkStatus is not treated as finished. Every step-500
                // status counts as finished here, not only Finished.
                PkStatus otherTaskState = EnumUtils.getEnum(PkStatus.class, inStatus.getStatus());
                if (otherTaskState != null && otherTaskState.getStep() == PkStatus.Finished.getStep()) {
                    DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的PK任务已经结束，不处理");
                    return;
                } else {
                    // Only strictly older tasks are ignored; an equal creation date lets the new
                    // task replace the current one.
                    if (this.currentStatus.getCreatedDate() > inStatus.getCreatedDate()) {
                        DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的PK任务创建时间更早，不处理");
                        return;
                    }
                    // Only a match still in progress gets a closing callback: onNextRound for a
                    // same-user rematch, otherwise onFinished with fromTerminate true.
                    if (this.status.getStep() !=  PkStatus.Finished.getStep()) {
                        DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的PK任务创建时间更晚，且上一PK未结束，结束上一PK");
                        if (this.currentStatus.isSamePKUser(inStatus)) {
                            DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的任务消息，并判断为再来一局");
                            this.listener.onNextRound(inStatus);
                        } else {
                            this.listener.onFinished(this.currentStatus, true);
                        }
                    }
                    DebugMgr.getInstance().log("PK比赛状态", "收到跟当前任务不同的PK任务创建时间更晚，重置当前状态为zero，处理新PK");
                    // After reset currentStatus is null, so the reconnect and resync blocks below
                    // are skipped for this message.
                    this.reset();
                }
            }
        }

        // Null when the status string matches no constant; such a message skips the expiry and
        // stray-end checks and is then rejected by handle.
        PkStatus inState = EnumUtils.getEnum(PkStatus.class, inStatus.getStatus());

        // PK进行中加速流地址变化时重连
        if (this.currentStatus != null) {
            // This runs before the expiry filter, so a message later dropped as expired can still
            // replace currentStatus and trigger onReconnect.
            if (this.status == PkStatus.Negotiating || this.status == PkStatus.Fighting || this.status == PkStatus.Punishing) {
                if (!TextUtils.equals(inStatus.getInviter().getAccPullStreamUrl(), currentStatus.getInviter().getAccPullStreamUrl())
                        || !TextUtils.equals(inStatus.getInvitee().getAccPullStreamUrl(), currentStatus.getInvitee().getAccPullStreamUrl())) {
                    DebugMgr.getInstance().log("PK比赛状态", "收到消息，当前PK的加速流地址发生变化，执行onReconnect:" + inStatus.getTaskId() + inStatus.getStatus());
                    this.currentStatus = inStatus;
                    this.listener.onReconnect(this.currentStatus);
                }
            }
        }

        // 过期只有对于非结束消息的过期消息
        if (inState != null && inState.getStep() != PkStatus.Finished.getStep() && inStatus.getExpiredAt() * 1000L < ServerTimeService.getInstance().getServerTime() - 1L) {
            // expiredAt is multiplied by 1000 before the comparison; with expiredAt 100 and server
            // time 100002, 100000 < 100001 holds and the message is dropped, while step-500
            // messages never are.
            DebugMgr.getInstance().log("PK比赛状态", "收到超期的任务消息:" + inStatus.getTaskId() + inStatus.getStatus() + "任务过期时间"+ DateUtils3.formatTime(inStatus.getExpiredAt()) + "，当前时间："+ DateUtils3.formatTime(ServerTimeService.getInstance().getServerTime()));
            return;
        }


        // Any step-500 status is dropped while the state is Zero, so Cancelled, Rejected and the
        // other end states reach the listener only after an earlier phase was accepted.
        if (inState != null && inState.getStep() == PkStatus.Finished.getStep() && this.status.getStep() == PkStatus.Zero.getStep()) {
            // 结束消息，并且当前没有收到过pk开始
            DebugMgr.getInstance().log("PK比赛状态", "非PK状态接收到PK结束消息，不处理:" + inStatus.getTaskId() + inStatus.getStatus());
            return;
        }


        // 需要同步消息更新当前状态
        if (this.currentStatus != null) {
            // onStateChanged can fire even when handle then rejects the message; currentStatus is
            // replaced here only while the current resource reports punishing.
            if (this.currentStatus.isAgainStateChange(inStatus)) {
                listener.onStateChanged(inStatus);
                if (this.currentStatus.isPunishing()) {
                    this.currentStatus = inStatus;
                }
            }
        }

        // 推进前的状态，用于补发中间状态的回调
        PkStatus previousStatus = this.status;
        // handle changes status through setStatus, so previousStatus keeps the old state for the
        // replay checks below.
        boolean updated = previousStatus.handle(this, new StatusHolder(inState));
        if (updated) {
            if (this.pkType == null && inStatus.getPkType() != null) {
                this.pkType = inStatus.getPkType();
            }
            this.currentStatus = inStatus;
            DebugMgr.getInstance().log("PK比赛状态", "收到PK状态消息，更新后为:" + inStatus.getTaskId() +inStatus.getStatus());
            // When the first accepted message lands mid-match from Zero, earlier callbacks are
            // replayed in order; a first Fighting message yields onHandshaking, onHandshaked,
            // onNegotiating(false), then onFighting(true).
            switch (this.status) {
                case Zero:
                    break;
                case None_Match:
                    this.listener.onNoMatch(this.currentStatus);
                    break;
                case Matching:
                    this.listener.onMatching(this.currentStatus);
                    break;
                case Rejected:
                    this.listener.onRejected(this.currentStatus);
                    break;
                case Failed_Handshake:
                    this.listener.onHandshakeFailed(this.currentStatus);
                    break;
                case Cancelled:
                    this.listener.onCancelled(this.currentStatus);
                    break;
                case Inviting:
                    if (previousStatus == PkStatus.Zero) {
                        this.listener.onMatching(this.currentStatus);
                    }
                    this.listener.onInviting(this.currentStatus);
                    break;
                case Matched:
                    this.listener.onMatched(this.currentStatus);
                    break;
                case Handshaking:
                    this.listener.onHandshaking(this.currentStatus);
                    break;
                case Handshaked:
                    if (previousStatus == PkStatus.Zero) {
                        this.listener.onHandshaking(this.currentStatus);
                    }
                    this.listener.onHandshaked(this.currentStatus);
                    break;
                case Negotiating:
                    if (previousStatus == PkStatus.Zero) {
                        this.listener.onHandshaking(this.currentStatus);
                        this.listener.onHandshaked(this.currentStatus);
                    }
                    // Passes true whether or not the previous state was Zero.
                    this.listener.onNegotiating(this.currentStatus, true);
                    break;
                case Fighting:
                    // True only when the match is joined at this phase from Zero; a normal advance
                    // passes false.
                    boolean enterFromBg = true;
                    if (previousStatus == PkStatus.Zero) {
                        this.listener.onHandshaking(this.currentStatus);
                        this.listener.onHandshaked(this.currentStatus);
                        this.listener.onNegotiating(this.currentStatus, false);
                    } else {
                        enterFromBg = false;
                    }
                    this.listener.onFighting(this.currentStatus, enterFromBg);
                    break;
                case Punishing:
                    enterFromBg = true;
                    if (previousStatus == PkStatus.Zero) {
                        this.listener.onHandshaking(this.currentStatus);
                        this.listener.onHandshaked(this.currentStatus);
                        this.listener.onNegotiating(this.currentStatus, false);
                        this.listener.onFighting(this.currentStatus, true);
                    } else {
                        enterFromBg = false;
                    }
                    this.listener.onPunishing(this.currentStatus, enterFromBg);
                    break;
                case Finished:
                    this.listener.onFinished(this.currentStatus, false);
                    break;
                case Terminated:
                    boolean bgFlag = false;
                    DebugMgr.getInstance().log("PK比赛状态", "PK状态变化为Terminate时，上一次状态为:" + previousStatus);
                    // True only when termination interrupts the Punishing phase.
                    if (previousStatus == PkStatus.Punishing) {
                        bgFlag = true;
                    }
                    this.listener.onTerminated(this.currentStatus, bgFlag);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears the per-match fields only; userId, pkStarted and the listener are kept.
     */
    public void reset() {
        this.currentStatus = null;
        this.status = PkStatus.Zero;
        this.pkType = null;
    }

    public void setStatus(PkStatus inStatus) {
        this.status = inStatus;
    }
}
