/*
 * Response carrying one VideoInfo in detail plus a success flag.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class VideoPublish extends BaseResponse2 {
    public boolean success;
    public VideoInfo detail;
}
