/*
 * Serializable data holder for one purchasable product, with its prices, contribution amounts,
 * cap, flags and an order id, read and written only through accessors. Prices are mixed in type:
 * price is a String while originalPrice and salePrice are doubles, so callers choose which form to
 * show.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class ProductItem implements Serializable {

    /**
     * The three contribution fields are stored independently, so setting basic 5.0 and extra 2.0
     * leaves totalContribution at 0.0 until it is set.
     */
    private double basicContribution;
    private int cap;
    private String createdDate;
    private String currency;
    private boolean enable;
    private double extraContribution;
    private String id;
    private boolean label;
    private double originalPrice;
    /**
     * Held as text, unlike the double prices, so it can carry formatting that the numeric fields
     * cannot.
     */
    private String price;
    private String productId;
    private double salePrice;
    private double totalContribution;
    private String weight;
    private String orderId;

    /**
     * orderId and price start as empty strings, so reading them before any set gives "" rather
     * than null. The other String fields, such as id and currency, still start as null.
     */
    public ProductItem() {
        orderId = "";
        price = "";
    }

    public double getBasicContribution() {
        return basicContribution;
    }

    public int getCap() {
        return cap;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public double getExtraContribution() {
        return extraContribution;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getTotalContribution() {
        return totalContribution;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isLabel() {
        return label;
    }

    public void setBasicContribution(double basicContribution) {
        this.basicContribution = basicContribution;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setExtraContribution(double extraContribution) {
        this.extraContribution = extraContribution;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(boolean label) {
        this.label = label;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public void setTotalContribution(double totalContribution) {
        this.totalContribution = totalContribution;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
