/*
 * Response envelope for the package item lists, annotated with @Decrypt.
 */
package com.sysavik.lib_common.bean.response.pack

import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.service.cipherservice.secret.Decrypt

@Decrypt
class PackageItemsResV2: Response<PackageItemsResV2Info>()
