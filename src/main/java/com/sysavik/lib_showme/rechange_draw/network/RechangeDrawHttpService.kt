/*
 * Declares three suspending POST calls on the draw activity service. Two read the dialog and
 * end-time data, and one reports a shown dialog by its order id.
 */
package com.sysavik.lib_showme.rechange_draw.network

import com.sysavik.lib_common.http.Response
import retrofit2.http.POST
import retrofit2.http.Query

public interface RechangeDrawHttpService {

    @POST("activity-service/newPayDraw/dialog")
    public suspend fun reqIsShowDialog(): retrofit2.Response<RechangeDrawHttpData.ReqShowDialogResp>

    @POST("activity-service/newPayDraw/banner")
    public suspend fun reqActivityEndDate(): retrofit2.Response<RechangeDrawHttpData.ReqActivityEndDateResp>

    @POST("activity-service/newPayDraw/report")
    public suspend fun reqReportShowedDialog(
        @Query("payOrderId")
        payOrderId: String,
    ): retrofit2.Response<Response<Boolean>>

}
