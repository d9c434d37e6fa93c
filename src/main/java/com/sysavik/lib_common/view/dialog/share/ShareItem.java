package com.sysavik.lib_common.view.dialog.share;

/**
 * One entry of the share panel: its icon, its label and the channel it shares to.
 */
public class ShareItem {
    public int iconRes;
    public int textRes;
    public String channel;

    public ShareItem(int iconRes, int textRes, String channel) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.channel = channel;
    }
}
