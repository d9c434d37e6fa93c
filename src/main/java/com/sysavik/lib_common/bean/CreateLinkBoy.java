/*
 * Request body carrying an anchor id, a live code, a link type, a mix session id and two hardware
 * codec support flags, marked Encrypt. Every value is passed in through the single constructor.
 * Afterwards anchorId, liveCode and linkType have accessors, the two flags are public fields, and
 * mixSessionId is set only by the constructor.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.bean.type.SytaToType;
import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import base.BaseBean;

@Encrypt
public class CreateLinkBoy implements BaseBean {

    private String anchorId;

    private SytaToType linkType;

    private String liveCode;


    private String mixSessionId;

    public boolean hardwareEncoderSupported = false;
    public boolean hardwareDecoderSupported = false;

    /**
     * The argument order differs from the field order: liveCode comes second and linkType third.
     */
    public CreateLinkBoy(String anchorId, String liveCode, SytaToType linkType, String mixSessionId,
                         boolean _hardwareEncoderSupported, boolean _hardwareDecoderSupported) {
        this.anchorId = anchorId;
        this.linkType = linkType;
        this.liveCode = liveCode;
        this.mixSessionId = mixSessionId;
        this.hardwareEncoderSupported = _hardwareEncoderSupported;
        this.hardwareDecoderSupported = _hardwareDecoderSupported;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public SytaToType getLinkType() {
        return linkType;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLinkType(SytaToType linkType) {
        this.linkType = linkType;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }
}
