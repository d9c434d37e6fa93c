/*
 * Response carrying a single VideoInfo in detail and no other fields.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class VideoSingle extends BaseResponse2 {
    public VideoInfo detail;
}
