/*
 * Contract for gift banners: accept a gift tag and supply FrameLayout placement.
 */
package com.sysavik.lib_showme.gift.giftinfo;

import android.widget.FrameLayout;

public interface GiftInfo {
    void setGiftTag(String giftTag);
    FrameLayout.LayoutParams getGiftInfoLayoutParams();
}
