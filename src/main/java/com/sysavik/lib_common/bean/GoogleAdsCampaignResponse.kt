/*
 * Fixes Response's type parameter to GoogleAdsCampaignBean and adds no members of its own.
 */
package com.sysavik.lib_common.bean

import com.sysavik.lib_common.http.Response

class GoogleAdsCampaignResponse : Response<GoogleAdsCampaignBean>()
