/*
 * Binds the shared Response wrapper to the wallet balance payload ResponseMyWalletInfo.
 */
package com.sysavik.lib_common.bean.response.wallet

import com.sysavik.lib_common.http.Response

class ResponseMyWallet : Response<ResponseMyWalletInfo>()
