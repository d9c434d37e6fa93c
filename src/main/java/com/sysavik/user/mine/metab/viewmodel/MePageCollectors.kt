package com.sysavik.user.mine.metab.viewmodel

import app.video.ApiClient
import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.mine.metab.http.MePageHttpApi
import android.util.Log

/** Signed anchors see the anchor-level entry (loading flow). */
internal class SingAnchorFlagCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadingState.emit(MePageHttpApi.api.querySingAnchor().body()?.data?.flag == true)
    }
}

/** The invite entry opens the sports meet home page; an empty text hides it. */
internal class ShareInviteCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.text.emit(ApiClient.getCoroutinesService().getSportsMeetInfo(UserProfileCache.getInstance().getUserId2())
            .resultOrNull<SportsMeetResponseInfo?>()?.homeUrl ?: "")
    }
}

internal class ShopCenterShowCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.taskCenterVisible.emit(MePageHttpApi.api.queryCurrencyShopCenterShow().body()?.data == true)
    }
}

internal class MiniGameListCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.miniGames.emit(MePageHttpApi.api.queryMiniGame().body()?.data ?: emptyList())
    }
}

internal class NewUserTaskCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.newUserTask.emit(MePageHttpApi.api.queryNewUserTask().body()?.data)
    }
}

/** The noble row is shown once the noble service answers for this user. */
internal class NobleInfoCollector(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.signal.emit(MePageHttpApi.api.queryGetNobleByUserId(UserProfileCache.getInstance().getUserId2()).isSuccessful)
    }
}

/** Noble info is asked again with every full refresh. */
internal class ReqAllInfoRetrier(private val viewModel: MePageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.refreshNobleInfo()
    }
}

/** Logs how many of the requests were still running when the time limit ended them. */
internal object RequestTimeoutLogger : (Int) -> Unit {
    override fun invoke(count: Int) {
        Log.d("MePageViewModel", "[reqAllInfo] $count request(s) timed out")
    }
}

/** The profile from the server replaces the cached one. */
internal class ProfileInfoSyncAction(private val profile: com.sysavik.lib_common.bean.ProfileInfoUserEntity) : () -> Unit {
    override fun invoke() {
        UserProfileCache.getInstance().setCurrentProfile(profile)
    }
}
