/*
 * Models one row of a room menu list for a multi-type adapter. Hidden entries are group title rows
 * (item type 0) labelled by a string resource. Other entries are action rows (item type 1) bound
 * to a RoomMenuItem with checked, badge and selected flags. RoomMenuItem.createItem builds action
 * rows through the non-title constructors.
 */
package com.sysavik.module_av.mlvb.bean;

import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomMenuEntry implements MultiItemEntity {
    private RoomMenuItem menuItem;
    private boolean checked;
    //区分是分组还是item
    private boolean hidden = false;
    @StringRes
    private int stringRes;
    //红点
    private boolean badge;
    //选中
    private boolean selected;

    /**
     * Title rows point at RoomMenuItem.title, whose icon and label are both 0, so their text has
     * to come from stringRes.
     */
    public RoomMenuEntry(boolean hidden, @StringRes int stringRes) {
        this.hidden = hidden;
        this.stringRes = stringRes;
        this.menuItem = RoomMenuItem.title;
    }

    public RoomMenuItem getMenuItem() {
        return menuItem;
    }

    public int getStringRes() {
        return stringRes;
    }

    public boolean isBadge() {
        return badge;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int getItemType() {
        // Only the hidden flag decides the type, so a title entry built with hidden set to false
        // is reported as type 1 like an action row.
        return hidden ? 0 : 1;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    /**
     * This form turns the badge on and leaves selected false; stringRes stays 0 in every item
     * constructor, since the label comes from the menu item.
     */
    public RoomMenuEntry(RoomMenuItem menuItem, boolean checked) {
        this.menuItem = menuItem;
        this.checked = checked;
        this.badge = true;
    }

    public RoomMenuEntry(RoomMenuItem menuItem, boolean checked, boolean badge) {
        this.menuItem = menuItem;
        this.checked = checked;
        this.badge = badge;
    }

    public RoomMenuEntry(RoomMenuItem menuItem, boolean checked, boolean badge, boolean selected) {
        this.menuItem = menuItem;
        this.checked = checked;
        this.badge = badge;
        this.selected = selected;
    }
}
