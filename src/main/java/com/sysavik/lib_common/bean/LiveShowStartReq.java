/*
 * Request body for starting a broadcast: title, cover id and user id, plus channel, payment,
 * price, gift, password and hardware codec options; marked with @Encrypt from the cipher service
 * package.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import base.BaseBean;

@Encrypt
public class LiveShowStartReq implements BaseBean {
    public String title;
    public String coverId;
    public String userId;

    /**
     * Assignment order differs from parameter order but has no effect; the three strings are
     * positional, so swapping arguments still compiles.
     */
    public LiveShowStartReq(String title, String coverId, String userId) {
        this.coverId = coverId;
        this.title = title;
        this.userId = userId;
    }

    /**
     * Lets every field be filled after construction; title, coverId and userId stay null until
     * set.
     */
    public LiveShowStartReq() {
    }

    public String getCoverId() {
        return coverId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public int channelType = 0;
    /**
     * Defaults to 1, whereas LiveShowEntity.payRoomType defaults to 0.
     */
    public int payRoomType = 1;
    public long giftId;
    public int time = 0;
    /**
     * May be left null when no password is wanted.
     */
    @Nullable
    public String password;
    public int price;
    public boolean hardwareEncoderSupported = false;
    public boolean hardwareDecoderSupported = false;

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
