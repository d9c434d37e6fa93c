/*
 * Gift receipt summary: a list of per-item receipts with an overall quantity, a receptions amount
 * and a show status; both LiveShowGiftReceiveSummaryResp and
 * LiveShowLuckyCoinPropsReceiveSummaryResp carry it as their payload.
 */
package com.sysavik.lib_common.bean;

import java.util.List;

public class LiveShowGiftReceiveSummary {


    private List<GiftPropReceiveInfoEntity> items;
    /**
     * long count, kept separately from items, so it need not equal items.size().
     */
    private long quantity;
    private double receptions;
    private int showStatus;

    public List<GiftPropReceiveInfoEntity> getItems() {
        return items;
    }

    public long getQuantity() {
        return quantity;
    }

    public double getReceptions() {
        return receptions;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setItems(List<GiftPropReceiveInfoEntity> items) {
        this.items = items;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }
}
