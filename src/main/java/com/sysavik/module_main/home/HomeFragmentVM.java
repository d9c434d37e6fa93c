/*
 * Holds the home screen's LiveData streams and the showcase bookkeeping that the loaders read and
 * write. Coroutine work goes through launch on the view model scope, with a loader object given
 * this view model as the coroutine body. The two Rx requests are added to a CompositeDisposable
 * that is cleared when the view model closes. loadShowcaseItems records the requested showcase so
 * that loadFrontPageItems can fetch further pages of it. currentShowcaseId and currentShowcaseName
 * change only through their setters. Results are published with postOnMainThread, so loaders may
 * post from background threads.
 */
package com.sysavik.module_main.home;

import androidx.lifecycle.LiveData;

import com.sysavik.lib_common.bean.HomeTabChildItem;
import com.sysavik.lib_common.bean.SubWindowTab;
import com.sysavik.lib_common.bean.request.RequestNearbyLiveList;
import com.sysavik.lib_common.bean.request.RequestState;
import com.sysavik.lib_common.bean.response.CommonListResponse;
import com.sysavik.lib_common.bean.response.HomeLivingFloatingWindowResponseInfo;
import com.sysavik.lib_common.bean.response.ResponseCommonHomeActivityDialog;
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3;
import com.sysavik.lib_common.bean.response.home.HomeTabsResponseItem;
import com.sysavik.lib_common.livedata.NoDropLiveData;
import com.sysavik.lib_showme.service.moduleprovider.homefragmentvm.HomeFragmentVmBase;

import java.util.ArrayList;
import java.util.List;

import app.video.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;
import logging.LoggerFactory;
import net.telrira.lib.CoroutineLifecycleExKt;
import ui.home.HomeTabChildListData;

/**
 * State of the home screen: its tabs, the rows of the selected showcase, the pendants, the
 * activity dialogs and the live floating window. The region chosen by selectShowcase is used by
 * every tab and showcase request.
 */
public class HomeFragmentVM extends HomeFragmentVmBase {

    private static final Logger2 logger = LoggerFactory.getLogger("HomeFragmentVM");

    /**
     * The Kotlin loaders reach these streams through their getters; for example, HomeTabsLoader
     * posts Loading, then SUCCESS or NetworkError, to tabsLiveData.
     */
    private final NoDropLiveData<RequestState<List<HomeTabsResponseItem>>> tabsLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<ResponseUnionBattlePendantV3> unionBattlePendantLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<ResponseCommonHomeActivityDialog> activityDialogLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<CommonListResponse> preLoadLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<HomeLivingFloatingWindowResponseInfo> floatingWindowLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<List<SubWindowTab>> subWindowTabsLiveData = new NoDropLiveData<>();
    private final LiveData<List<HomeTabsResponseItem>> tabItemsLiveData = new NoDropLiveData<>();
    private final NoDropLiveData<RequestState<HomeTabChildListData>> listLiveData = new NoDropLiveData<>();
    /**
     * homeItems and nearbyRequest are mutable objects handed out by reference, so a change made by
     * one caller is seen by all of them.
     */
    private final List<HomeTabChildItem> homeItems = new ArrayList<>();
    private final RequestNearbyLiveList nearbyRequest = new RequestNearbyLiveList();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Requests made before selectShowcase runs send this initial value.
     */
    private String region = "";
    private String showcaseId = "";
    private String showcaseName = "";
    /**
     * Kept apart from the requested pair above: that pair is set when a load starts, while this
     * one changes only through its setters, so the two can differ during a load.
     */
    private String currentShowcaseId = "";
    private String currentShowcaseName = "";

    public HomeFragmentVM() {
        // the Rx requests end with the view model
        putCloseable("disposables", disposables::clear);
    }

    /**
     * Runs the block on the view model scope with the default context and start mode, so it is
     * cancelled when the view model is cleared. The coroutine calls the loader with its own scope.
     */
    private void launch(Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        BuildersKt.launch(CoroutineLifecycleExKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Sets the region that the tab and showcase requests use. */
    @Override
    public void selectShowcase(String region) {
        this.region = region;
    }

    public void selectCountry(String country) {
        // The country goes only to the loader; the stored region is not changed here.
        launch(new RegionTabsLoader(country, this));
    }

    /** Loads the live floating window of the shown tab. */
    public void selectTab(String tabId) {
        launch(new LivingFloatingWindowLoader(tabId, this));
    }

    public void fetchHomeTabs() {
        // Publishes Loading, then SUCCESS with the tabs or NetworkError, on tabsLiveData, using
        // the region stored by selectShowcase.
        launch(new HomeTabsLoader(this));
    }

    public void fetchMarketingCampaign() {
        // Requests pendants with an empty anchor. A response that is not successful is also
        // dropped, not only a thrown error.
        launch(new MarketingCampaignLoader(this));
    }

    public void fetchHomeCommonActivityDialog() {
        // Subscribes on the io scheduler and posts the result to activityDialogLiveData. Errors
        // are only logged, so observers keep their last value.
        disposables.add(ApiClient.getHttpService().getCommonWebDialogListUrl().subscribeOn(Schedulers.io())
                .subscribe(activityDialogLiveData::postOnMainThread, e -> logger.error("fetchHomeCommonActivityDialog", e)));
    }

    public void fetchPreLoadAnimation() {
        // Each call adds another subscription to disposables; repeated calls do not cancel earlier
        // ones.
        disposables.add(ApiClient.getHttpService().getPreLoadAnimation().subscribeOn(Schedulers.io())
                .subscribe(preLoadLiveData::postOnMainThread, e -> logger.error("fetchPreLoadAnimation", e)));
    }

    /** The requested showcase is kept until its page has loaded (then it becomes the current one). */
    @Override
    public Object loadShowcaseItems(String showcaseId, String showcaseName, int pageType, int frontPage,
                                    Continuation<? super List<? extends HomeTabChildItem>> completion) {
        // Stored before the request starts, so a loadFrontPageItems call made during this load
        // already targets the new showcase.
        this.showcaseId = showcaseId;
        this.showcaseName = showcaseName;
        // false selects the first-page path. The call suspends the caller until the rows are built
        // and handed to the updater.
        return new ShowcaseItemsLoader(this, showcaseId, showcaseName, pageType, frontPage, false).invoke(completion);
    }

    /** Loads the given page of the last requested showcase. */
    @Override
    public Object loadFrontPageItems(int frontPage, Continuation<? super List<? extends HomeTabChildItem>> completion) {
        // Page type 0 and true send the result through the next-page path. Before any
        // loadShowcaseItems call, the initial id and name are sent.
        return new ShowcaseItemsLoader(this, showcaseId, showcaseName, 0, frontPage, true).invoke(completion);
    }

    public NoDropLiveData<RequestState<List<HomeTabsResponseItem>>> getTabsLiveData() { return tabsLiveData; }

    public NoDropLiveData<ResponseUnionBattlePendantV3> getUnionBattlePendantLiveData() { return unionBattlePendantLiveData; }

    public NoDropLiveData<ResponseCommonHomeActivityDialog> getActivityDialogLiveData() { return activityDialogLiveData; }

    public NoDropLiveData<CommonListResponse> getPreLoadLiveData() { return preLoadLiveData; }

    public NoDropLiveData<HomeLivingFloatingWindowResponseInfo> getFloatingWindowLiveData() { return floatingWindowLiveData; }

    public NoDropLiveData<List<SubWindowTab>> getSubWindowTabsLiveData() { return subWindowTabsLiveData; }

    public LiveData<List<HomeTabsResponseItem>> getTabItemsLiveData() { return tabItemsLiveData; }

    public NoDropLiveData<RequestState<HomeTabChildListData>> getListLiveData() { return listLiveData; }

    public List<HomeTabChildItem> getHomeItems() { return homeItems; }

    public RequestNearbyLiveList getNearbyRequest() { return nearbyRequest; }

    public String getRegion() { return region; }

    public String getShowcaseId() { return showcaseId; }

    public String getShowcaseName() { return showcaseName; }

    public String getCurrentShowcaseId() { return currentShowcaseId; }

    public void setCurrentShowcaseId(String currentShowcaseId) { this.currentShowcaseId = currentShowcaseId; }

    public String getCurrentShowcaseName() { return currentShowcaseName; }

    public void setCurrentShowcaseName(String currentShowcaseName) { this.currentShowcaseName = currentShowcaseName; }
}
