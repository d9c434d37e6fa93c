/*
 * Plain holder of income figures. Its one derived value, getTotalReceptions, adds frozonReceptions
 * and balance and ignores the stored total field.
 */
package com.sysavik.lib_common.bean;

public class ReceptionDetail {

    private double balance;
    private double frozonReceptions;
    /**
     * Boxed so it can be null. Unboxing a null into a boolean throws NullPointerException.
     */
    private Boolean showIncome;
    private double total;
    private double totalMonth;
    private double totalToday;
    private double totalWeek;

    public double getBalance() {
        return balance;
    }

    public double getFrozonReceptions() {
        return frozonReceptions;
    }

    public Boolean getShowIncome() {
        return showIncome;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalMonth() {
        return totalMonth;
    }

    //总收益
    public double getTotalReceptions() {
        // Computed on each call from the two fields, for example balance 10.5 and frozonReceptions
        // 4.5 give 15.0. Double arithmetic can leave small rounding errors, so format the result
        // before display.
        return frozonReceptions + balance;
    }

    public double getTotalToday() {
        return totalToday;
    }

    public double getTotalWeek() {
        return totalWeek;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setFrozonReceptions(double frozonReceptions) {
        this.frozonReceptions = frozonReceptions;
    }

    public void setShowIncome(Boolean showIncome) {
        this.showIncome = showIncome;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalMonth(double totalMonth) {
        this.totalMonth = totalMonth;
    }

    public void setTotalToday(double totalToday) {
        this.totalToday = totalToday;
    }

    public void setTotalWeek(double totalWeek) {
        this.totalWeek = totalWeek;
    }
}
