/*
 * Holds one cash-out record: the request id, the amounts consumed and forfeited, a violation
 * count, two dates, a currency and a status string. The status is kept as the raw string.
 * getIntStatus turns it into a number using the nested CashState constants, while every other
 * method reads or writes one field. The class is Serializable, so whole records can be passed on
 * as serialized objects.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class CashInfo implements Serializable {

    /**
     * 承兑充值现金的request uuid
     */
    private String requestId;

    /**
     * 消化的总接待金额
     */
    private double consumedReceptions;

    /**
     * 没收的可体现金额
     */
    private double forfeitedAmount;

    /**
     * @see CashState
     */
    private String status;

    /**
     * 违规的视频数量
     */
    private int violations;

    /**
     * 拒绝原因
     */
    private String rejectReason;

    /**
     * 兑现日期
     */
    private long remittedDate;

    /**
     * 请求兑现时间
     */
    private long createdDate;

    private String currency;

    /**
     * Maps the status string to an int: REJECTED gives -1, PENDING_REMIT gives 1 and REMITTED
     * gives 2. PENDING_CHECK and any unrecognised value fall to the default 0. For example,
     * "REMITTED" returns 2 and "UNKNOWN" returns 0. A null status throws NullPointerException,
     * because a switch on a null String does, so status has to be set before this is called.
     */
    public int getIntStatus() {
        switch (status) {
            case CashState.REJECTED:
                return -1;

            case CashState.PENDING_REMIT:
                return 1;

            case CashState.REMITTED:
                return 2;

            default:
                return 0;
        }
    }

    public double getConsumedReceptions() {
        return consumedReceptions;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public double getForfeitedAmount() {
        return forfeitedAmount;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public long getRemittedDate() {
        return remittedDate;
    }

    public void setRemittedDate(long remittedDate) {
        this.remittedDate = remittedDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public int getViolations() {
        return violations;
    }

    public void setConsumedReceptions(double consumedReceptions) {
        this.consumedReceptions = consumedReceptions;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setForfeitedAmount(double forfeitedAmount) {
        this.forfeitedAmount = forfeitedAmount;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setViolations(int violations) {
        this.violations = violations;
    }

    /**
     * Package-private string constants for the status field. The case labels in getIntStatus
     * compile only because these are constant Strings.
     */
    interface CashState {

        // 待审核
        String PENDING_CHECK = "PENDING_CHECK";

        // 被拒绝
        String REJECTED = "REJECTED";

        // 待兑现
        String PENDING_REMIT = "PENDING_REMIT";

        // 已兑现
        String REMITTED = "REMITTED";
    }
}
