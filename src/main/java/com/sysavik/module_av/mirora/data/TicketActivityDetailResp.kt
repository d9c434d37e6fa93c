/*
 * Binds MagicDivinationTicketActivityDetail as the payload type of the shared Response wrapper.
 */
package com.sysavik.module_av.mirora.data

import com.sysavik.lib_common.http.Response

class TicketActivityDetailResp : Response<MagicDivinationTicketActivityDetail>()
