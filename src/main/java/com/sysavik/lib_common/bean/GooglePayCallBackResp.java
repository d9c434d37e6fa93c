/*
 * Response listing gift packs, with a current payment id that starts as an empty string and a
 * first flag readable through isFirst. GiftPack is a plain public-field holder of gift id,
 * quantity, name, thumbnail and type.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import base.BaseBean;

import java.io.Serializable;
import java.util.List;

@Decrypt
public class GooglePayCallBackResp extends BaseResponse2 implements Serializable {
    public String currentPaymentId = "";
    public List<GiftPack> items;
    private boolean first;

    public boolean isFirst() {
        return first;
    }

    public static class GiftPack implements Serializable, BaseBean {
        public int giftId;
        public int quantity;
        public String name;
        public String thumbnailUrl;
        public String type;
    }
}
