/*
 * Builds and drives the audience-side page shown when a live show ends. onEnterRoom must run first
 * so the close view has a container to join. On end of live it posts CloseResultEvent, lazily
 * creates a FloatViewCloseView and the FloatClosePresenter it hands out, then fetches page data by
 * room mode and always fetches recommendations. Rx subscriptions are pooled in disposables and
 * cancelled in onPluginDestroy, which also resets and drops the presenter.
 */
package com.sysavik.module_av.mlvb.audience.closeresultpage

import android.view.ViewGroup
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.RoomStage
import com.sysavik.lib_common.bean.SearchResponse
import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.service.SearchHistoryManager
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCloseView
import com.sysavik.module_av.officialchannel.http.OfficialChannelApiProvider
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import floatcontrol.FloatClosePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import event.CloseResultEvent
import liveplugin.AudiencePluginListener
import app.video.ApiClient
import app.rx.BaseObserver
import app.rx.RxTransformers

/** 观众端关播详情页
 *
 *  场景插件，只做 4 件事：
 *  1. [onEndLive]         → 显示 [FloatViewCloseView] + [FloatClosePresenter.showRoomInfo]
 *  2. [reqResultPageInfo] → 按 roomType 分派：官方频道房拉关播页信息，普通房拉阶段详情；之后统一拉推荐
 *  3. [reqStageDetail]    → 普通房阶段详情
 *  4. [reqRecommend]      → 推荐池
 *
 *  UI 结构：
 *  • [FloatViewCloseView] 只是容器，不持有业务
 *  • [FloatClosePresenter] 由 [FloatViewCloseView.getControllerNoRegister] 取得；
 *    插件通过引用持有，在插件 [onPluginDestroy] 时释放
 *
 *  Lifecycle：
 *  • [onEnterRoom]      找到 [R.id.container_level_end] 容器
 *  • [onShowEntityUpdated] 房间元数据变更时同步到 Presenter
 *  • [onEndLive]        关播 → ensureCloseView + showRoomInfo + reqResultPageInfo
 *  • [onRefresh]        刷新 UI 可见性
 *  • [destroy]          恢复 Presenter 初始状态
 *  • [onPluginDestroy]  插件销毁时清理请求与 Presenter
 */
class AudienceCloseResultPagePlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity),
    AudiencePluginListener {

    /**
     * Every Rx subscription from reqStageDetail and reqRecommend is added here, so onPluginDestroy
     * can cancel them all with one dispose() call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stays null until onEnterRoom runs; if it is still null when ensureCloseView runs, the view
     * is created but never attached.
     */
    private var container: ViewGroup? = null
    private var closeView: FloatViewCloseView? = null
    /**
     * Set only by ensureCloseView; every use goes through ?., so calls made before the live ends
     * do nothing.
     */
    private var presenter: FloatClosePresenter? = null

    override fun onEnterRoom() {
        container = activity.findViewById(R.id.container_level_end)
    }

    /**
     * Hands the presenter the activity's current roomInfo; before the close view exists this does
     * nothing.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // 房间元数据变更时同步一次给 Presenter
        presenter?.setActivityListener(activity.roomInfo)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun destroy() {
        // Resets only the presenter; the view stays attached and is reused, because
        // ensureCloseView returns early once closeView is set.
        presenter?.restart()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onEndLive() {
        // Posted before any view work, so subscribers are told the live ended even when no
        // container was found.
        EventBus.getDefault().post(CloseResultEvent())
        ensureCloseView()
        presenter?.showRoomInfo()

        // 请求 + 业务分派集中在 reqResultPageInfo() 统一处理
        reqResultPageInfo()
    }

    /**
     * The force flag is passed straight to the presenter as the visibility setting.
     */
    override fun onRefresh(force: Boolean) {
        presenter?.setViewVisibility(force)
    }

    override fun onPluginDestroy() {
        // Requests are cancelled first, so no callback lands on a presenter that is being reset.
        disposables.dispose()
        presenter?.restart()
        presenter?.reset()
        // Nulling the presenter makes the guards in reqStageDetail and reqRecommend skip;
        // closeView stays set, so a later ensureCloseView returns early and the presenter stays
        // null.
        presenter = null
    }

    /** 懒初始化关播详情 View + Presenter */
    private fun ensureCloseView() {
        // Repeated onEndLive calls share one view and one presenter.
        if (closeView != null) return
        val display = FloatViewCloseView(activity).also { view ->
            container?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The presenter is wired to roomInfo before closeView is stored.
        presenter = display.controllerNoRegister
        presenter?.setActivityListener(activity.roomInfo)
        closeView = display
    }

    // ============================================================
    //  业务
    // ============================================================

    /** 普通房：拉取阶段详情并交给 Presenter */
    private fun reqStageDetail() {
        if (presenter == null) return
        ApiClient.getHttpService().getRoomStageDetail(activity.roomInfo?.liveShow?.liveUid)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<RoomStage>() {
                override fun onSuccess(data: RoomStage) {
                    presenter?.showStage(data.detail)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    /** 拉取推荐列表 */
    private fun reqRecommend() {
        if (presenter == null) return
        ApiClient.getHttpService()
            .searchQuery(SearchHistoryManager.buildTypedQuery("", "RECOMMEND", 0, 3))
            .compose(RxTransformers.ioToMainTransformer())
            .compose(activity.bindToLifecycle())
            .subscribe(object : BaseObserver<SearchResponse>() {
                override fun onSuccess(data: SearchResponse) {
                    presenter?.showSearchResult(data.detail)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }
            })
    }

    /** 按房间类型拉取关播页数据，并拉取推荐列表 */
    @Subscribe(subscribeMode = ThreadMode2.Origin)
    fun reqResultPageInfo() {
        val mode = activity.roomInfo?.liveShow?.mode

        when (mode) {
            LiveShowEntity.RoomType.OfficialChannelRoom.type -> {
                // The network call runs on IO; if unwrap() or its data gives null, the coroutine
                // returns without touching the UI.
                scope.launch(Dispatchers.IO) {
                    val response = OfficialChannelApiProvider.api
                        .reqOfficialChannelEndPageInfo(activity.roomInfo?.liveShow?.channelData?.channel?.officialId)
                    val data = response.unwrap()?.data ?: return@launch

                    withContext(Dispatchers.Main) {
                        // A missing title becomes "" and a missing startTime becomes 0L.
                        closeView?.showNextTheme(data.title ?: "", data.startTime ?: 0L)
                    }
                }
            }

            // Modes other than these two fetch no page data and only get recommendations.
            LiveShowEntity.RoomType.NormalRoom.type -> {
                reqStageDetail()
            }
        }

        // This runs for every mode without waiting for the official-room coroutine, so both
        // requests are in flight at once.
        reqRecommend()
    }

}
