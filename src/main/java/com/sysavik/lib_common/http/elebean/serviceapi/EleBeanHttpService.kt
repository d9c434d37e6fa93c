/*
 * Declares the Retrofit calls for the wallet and gift-bag features. Each returns
 * Deferred<Response<…>>, so callers await it in a coroutine and check the HTTP status and body
 * themselves. Calls tagged @EncryptedApi carry the cipher type for the request and for the
 * response. Ele-bean transfer and gift-bag giving each pair a page call with a submit call, and
 * both pairs share TransferPageRequest/TransferPageDataResp and
 * TransferDataRequest/TransferDataResp.
 */
package com.sysavik.lib_common.http.elebean.serviceapi

import com.sysavik.lib_common.bean.SimpleUserEntityRes
import com.sysavik.lib_common.http.elebean.data.ContributionBalanceMyAccountRep
import com.sysavik.lib_common.http.elebean.data.EleBeanDetailListDataResp
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeDataResp
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeReq
import com.sysavik.lib_common.http.elebean.data.EleBeanExchangeInfoDataResp
import com.sysavik.lib_common.http.elebean.data.EleBeanGiftDataResp
import com.sysavik.lib_common.http.elebean.data.EleBeanInfoDataResp
import com.sysavik.lib_common.http.elebean.data.GiftBagEntryResp
import com.sysavik.lib_common.http.elebean.data.TransferDataRequest
import com.sysavik.lib_common.http.elebean.data.TransferDataResp
import com.sysavik.lib_common.http.elebean.data.TransferPageDataResp
import com.sysavik.lib_common.http.elebean.data.TransferPageRequest
import com.sysavik.lib_common.service.cipherservice.secret.EncryptedApi
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path rather than
 * the host root.
 */
interface EleBeanHttpService {
    /**
     * 获取 EM 账户信息
     */
    @POST("wallet-service/wallet/my")
    fun queryMyAccount(): Deferred<Response<ContributionBalanceMyAccountRep>>

    /**
     * 获取 EB 预兑换信息
     */
    @POST("wallet-service/ele-bean/exchange-info")
    fun eleBeanExChangeInfo(): Deferred<Response<EleBeanExchangeInfoDataResp>>

    /**
     * Exchange is tagged AES for both directions, while the transfer and give calls below are
     * tagged RSA for their responses.
     */
    @EncryptedApi(requestType = "AES", responseType = "AES")
    @POST("wallet-service/ele-bean/exchange")
    fun eleBeanExChange(@Body req: EleBeanExChangeReq): Deferred<Response<EleBeanExChangeDataResp>>

    /**
     * This is the only GET here, and the id travels in the query string, not in a body.
     */
    @GET("search-service/user/query")
    fun queryUserById(@Query("id") id: String): Deferred<Response<SimpleUserEntityRes>>

    /**
     * 获取 EB 流水信息
     */
    @POST("wallet-service/ele-bean/journal/list")
    fun eleBeanDetailList(@Query("size") size:Int, @Query("type") type:Int, @Query("id") id:Long): Deferred<Response<EleBeanDetailListDataResp>>

    /**
     * 获取 Gift 流水信息
     */
    @POST("wallet-service/ele-bean/gift")
    fun eleBeanGift(@Query("size") size:Int, @Query("type") type:Int, @Query("id") id:Long): Deferred<Response<EleBeanGiftDataResp>>


    /**
     * Takes no arguments and sends a POST with no body, like queryMyAccount and
     * eleBeanExChangeInfo.
     */
    @POST("wallet-service/ele-bean/info")
    fun eleBeanInfo():Deferred<Response<EleBeanInfoDataResp>>

    /** 确认转账页 */
    @EncryptedApi(requestType = "AES", responseType = "RSA")
    @POST("wallet-service/ele-bean/transfer/page")
    fun eleBeanTransferPage(@Body request: TransferPageRequest):Deferred<Response<TransferPageDataResp>>

    /**
     * ele-bean transfer
     */
    @EncryptedApi(requestType = "AES", responseType = "RSA")
    @POST("wallet-service/ele-bean/transfer")
    fun eleBeanTransfer(@Body request: TransferDataRequest):Deferred<Response<TransferDataResp>>

    // 送大爷

    @POST("account-service/gift/bag/entry")
    fun giftBagEntry(@Query("toUserId")toUserId:String?):Deferred<Response<GiftBagEntryResp>>

    /**
     * Reuses the transfer-page types, so TransferPageData fields serve gift-bag giving too; a null
     * toUserId passed to giftBagEntry above is dropped from the query by Retrofit.
     */
    @EncryptedApi(requestType = "AES", responseType = "RSA")
    @POST("account-service/gift/bag/give/page")
    fun giftBagGivePage(@Body request: TransferPageRequest):Deferred<Response<TransferPageDataResp>>

    // Gift bag give
    /** 转账 */
    @EncryptedApi(requestType = "AES", responseType = "RSA")
    @POST("account-service/gift/bag/give")
    fun giftBagGive(@Body request: TransferDataRequest):Deferred<Response<TransferDataResp>>
}
