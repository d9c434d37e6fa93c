/*
 * Response listing gift groups as an ArrayList of GiftGroupInfo, marked with @Decrypt.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt;

import java.util.ArrayList;

@Decrypt
public class GiftGroupItems extends BaseResponse2 {
    ArrayList<GiftGroupInfo> items;

    public ArrayList<GiftGroupInfo> getItems() {
        return items;
    }

    /**
     * Delegates to the list's toString, so the output includes each GiftGroupInfo's own toString.
     */
    @Override
    public String toString() {
        return "GiftGroupItems{" +
                "items=" + items +
                '}';
    }
}
