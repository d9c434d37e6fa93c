/*
 * Default font settings carried as plain public fields: font type, size 24, color 0xFFFFFF and
 * transparency 0, each open for callers to change.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoFontType;

public class ZegoFontStyle {

    public ZegoFontType type = ZegoFontType.SOURCE_HAN_SANS;
    public int size = 24;
    public int color = 0xFFFFFF;
    public int transparency = 0;

}
