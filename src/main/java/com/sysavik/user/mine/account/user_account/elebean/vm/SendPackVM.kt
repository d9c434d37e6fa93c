/*
 * Looks up a user by id on the IO dispatcher, waiting at most ten seconds, and publishes the found
 * user through userLiveData for observers. When the lookup fails or returns no detail, a "not
 * exist" toast resource is shown instead. Callers observe userLiveData and call queryUserById;
 * each call starts its own coroutine.
 */
package com.sysavik.user.mine.account.user_account.elebean.vm

import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.SimpleUserEntityRes
import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.user.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getViewModelScope
import retrofit2.Response
import ui.toast.ToastUtils2

class SendPackVM : ObservableViewModel() {
    private val tag = "SendPackVM"
    val userLiveData: SafeLiveData<BasicUserEntity> by lazy { SafeLiveData() }

    fun queryUserById(id: String) {
        getViewModelScope(this).launch(Dispatchers.IO) {
            // Waits at most 10 seconds for the lookup
            val logApiResponse: Response<SimpleUserEntityRes>? =
                EleBeanApi.eleBeanApi.queryUserById(id).awaitWithTimeout(10000L)
            // When the awaited response is null, the whole block is skipped, so nothing is posted
            // and no toast appears.
            logApiResponse?.let {
                val data = logApiResponse.body()
                Logger.d(
                    tag,
                    "[queryUserById] data=${data?.detail}"
                )
                if (logApiResponse.isSuccessful && data?.detail != null) {
                    // This runs on the IO dispatcher, so the value is posted rather than set.
                    userLiveData.postValue(data.detail)
                } else {
                    // Both a non-success HTTP status and a successful reply without detail end up
                    // here.
                    ToastUtils2.showResource(R.string.tv_ele_id_not_exist)
                }
            }

        }
    }
}
