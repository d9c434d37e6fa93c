/*
 * Adds a club id and a long variation to the common room resource, and finds the member detail for
 * that club.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;

public class CyvaLiaCommonResource extends CommonRoomResource {

    private String clubId;
    private long variation;

    public String getClubId() {
        return clubId;
    }

    /**
     * Scans getCms() in order and returns the first entry whose club id equals clubId.
     * TextUtils.equals treats two nulls as equal, so a null clubId matches the first entry with a
     * null club id; a null or empty list, or no match, gives null.
     */
    public CyvaLiaMemberDetail getCurrentRoomCyvaLiaDetail() {
        if(getCms() != null &&!getCms().isEmpty()) {
            for(CyvaLiaMemberDetail fans : getCms()) {
                if (TextUtils.equals(fans.getClubId(), clubId)) {
                    return fans;
                }
            }
        }

        return null;
    }

    public long getVariation() {
        return variation;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setVariation(long variation) {
        this.variation = variation;
    }
}
