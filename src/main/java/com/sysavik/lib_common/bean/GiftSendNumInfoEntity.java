/*
 * Describes one choosable send quantity, kept as a string, together with selected and
 * custom-number flags. The constructor sets the first two, and isCustomNum stays false until
 * setCustomNum is called.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

/**
 * 创建这个类的目的
 * 发送礼物json解析赋予的实体类
 */
public class GiftSendNumInfoEntity implements Serializable {

    private String num = "";

    private Boolean isSelected = false;

    /**
     * Boxed, so it can also be set to null besides true or false.
     */
    private Boolean isCustomNum = false; //是否显示文本布局

    public GiftSendNumInfoEntity(String num, Boolean isSelected) {
        this.num = num;
        this.isSelected = isSelected;
    }

    public Boolean getCustomNum() {
        return isCustomNum;
    }

    public String getNum() {
        return num;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setCustomNum(Boolean customNum) {
        isCustomNum = customNum;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
