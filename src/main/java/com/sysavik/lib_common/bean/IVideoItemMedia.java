package com.sysavik.lib_common.bean;

/**
 * Draft and normal video items share this interface.
 */
public interface IVideoItemMedia {
    /**
     * 草稿箱视频
     */
    String VIDEO_DRAFT = "VIDEO_DRAFT";
    /**
     * 普通视频
     */
    String VIDEO_INFO = "VIDEO_INFO";

    /**
     * 获取video的item 类型 用来区分 草稿箱和视频 两个类型公用一个接口
     */
    String getVideoItemType();

}
