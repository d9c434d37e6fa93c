/*
 * getDetail returns the field itself, which stays null unless the parsed reply sets it.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.List;

/** One page of short videos. */
public class VideoListV3 extends BaseResponse2 {
    private List<VideoInfo> detail;

    public List<VideoInfo> getDetail() {
        return detail;
    }
}
