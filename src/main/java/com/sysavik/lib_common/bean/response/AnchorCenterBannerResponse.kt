/*
 * Response whose payload is a list of AnchorCenterBannerResponseInfo entries; it adds nothing.
 */
package com.sysavik.lib_common.bean.response

import com.sysavik.lib_common.http.Response

class AnchorCenterBannerResponse : Response<List<AnchorCenterBannerResponseInfo>>(){
}
