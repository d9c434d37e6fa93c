/*
 * Balance details for an account: a balance with a version, an optional frozen balance, the user's
 * avatar and nickname, and int fields for coin type, cash back and prizes, plus event data. The
 * public fields are read and written directly, while balance and version go through accessors.
 * getBalanceStr formats the balance for display through NumberFormatUtils.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.bean.typeadapter.JsonObject2StringTypeAdapter;
import com.sysavik.lib_common.util.NumberFormatUtils;

import java.util.List;

/*

{
  "detail": {
    "balance": 0,
    "frozenBalance": 0
  }
}
{
  "detail": {
    "balance": 199,
    "frozenBalance": 0
  }
}
*/
public class ContributionBalanceDetail {
    @Nullable
    public String avatar;

    /**
     * Boxed Long, so unlike the int fields below it defaults to null rather than 0.
     */
    @Nullable
    public Long frozenBalance;

    //0-礼币账户，1-礼币账户提现，2-返现账户，3-返现账户提现，4-福利账户，5-福利账户提现
    public int coinType = 0;
    //返现金额
    public int cashBackAmount = 0;
    //没中等级奖为0，一等奖为1，以此类推
    public int prizeLevel = 0;
    //结束单次中奖活动
    public int finishSuit = 0;
    //唯一码
    public int giftId = 0;

    @Nullable
    public String nickname;

    @Nullable
    public List<Events> events;

    /**
     * Because of the annotation, Gson deserializes this field through JsonObject2StringTypeAdapter
     * and stores the result as a String.
     */
    @Nullable
    @JsonAdapter(JsonObject2StringTypeAdapter.class)
    public String event;
    private double balance;
    private int version;

    public double getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        return NumberFormatUtils.format(getBalance());
    }

    public int getVersion() {
        return version;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static class Events {
        public String event;
        public long giftId;

        public String getEvent() {
            return event;
        }

        public long getGiftId() {
            return giftId;
        }
    }
}
