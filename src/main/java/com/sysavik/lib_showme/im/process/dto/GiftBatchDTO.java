/*
 * Holds the list of strings that GiftBatchDeserialize, named in the annotation, builds from a
 * message's resource.elements array. That deserializer only passes a non-empty list.
 */
package com.sysavik.lib_showme.im.process.dto;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.process.typeadapter.GiftBatchDeserialize;

import java.util.List;

import base.BaseBean;

@JsonAdapter(GiftBatchDeserialize.class)
public class GiftBatchDTO implements BaseBean {
    private List<String> mStrings;

    public GiftBatchDTO(List<String> strings) {
        mStrings = strings;
    }

    public List<String> getStrings() {
        return mStrings;
    }
}
