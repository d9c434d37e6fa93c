/*
 * Response envelope for package version info, without the @Decrypt annotation.
 */
package com.sysavik.lib_common.bean.response.pack

import com.sysavik.lib_common.http.Response

class PackageVersionResp : Response<PackageVersionRespInfo>()
