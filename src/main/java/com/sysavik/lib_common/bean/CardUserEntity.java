/*
 * Extends SimpleUserEntity with contribution and reception amounts and an income display flag and
 * state, all protected and reached through accessors.
 */
package com.sysavik.lib_common.bean;

public class CardUserEntity extends SimpleUserEntity{
    protected double contributions;
    protected double receptions;
    protected boolean showIncome;
    protected int incomeState;
    /**
     * Unlike the other fields this one is public and has no accessors, so callers read and write
     * it directly.
     */
    public double eleDiamond;

    public double getContributions() {
        return contributions;
    }

    public int getIncomeState() {
        return incomeState;
    }

    public double getReceptions() {
        return receptions;
    }

    public boolean isShowIncome() {
        return showIncome;
    }

    public void setContributions(double contributions) {
        this.contributions = contributions;
    }

    public void setIncomeState(int incomeState) {
        this.incomeState = incomeState;
    }

    public void setReceptions(double receptions) {
        this.receptions = receptions;
    }

    public void setShowIncome(boolean showIncome) {
        this.showIncome = showIncome;
    }
}
