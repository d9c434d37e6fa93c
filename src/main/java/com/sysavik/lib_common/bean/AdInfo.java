/*
 * Describes one ad to show: its source content, a local file, the route to follow afterward, a
 * content type and a validity flag, each readable through a getter.
 */
package com.sysavik.lib_common.bean;

import java.io.File;

/**
 * AD信息
 */
public class AdInfo {
    private String content; // 广告源地址
    private File imgFile; // 本地文件
    private ComponentAction action; //离开广告后的跳转路由
    private String contentType; // type 广告类型分视频和图片
    /**
     * A primitive, so it reads false until setValid(true) is called.
     */
    private boolean valid; // 是否有效广告

    public ComponentAction getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public File getImgFile() {
        return imgFile;
    }

    public boolean isValid() {
        return valid;
    }

    public void setAction(ComponentAction action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgFile(File imgFile) {
        this.imgFile = imgFile;
    }
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    // 广告类型
    public interface ContentTypeConstant {
        String PICTURE = "PICTURE";
        String VIDEO = "VIDEO";
    }
}
