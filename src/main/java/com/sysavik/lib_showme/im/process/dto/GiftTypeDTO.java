/*
 * Carries the gift type string that GiftTypeAdapter, named in the annotation, reads from
 * resource.gift.type; the adapter creates it only when that value was found.
 */
package com.sysavik.lib_showme.im.process.dto;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.process.typeadapter.GiftTypeAdapter;

import base.BaseBean;

@JsonAdapter(GiftTypeAdapter.class)
public class GiftTypeDTO implements BaseBean {
    private String giftType;

    public GiftTypeDTO(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftType() {
        return giftType;
    }
}
