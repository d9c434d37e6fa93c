/*
 * Presents the signed-in user's member list and handles switching a member's medal on or off.
 * loadMembers fills the view from the profile cached in UserProfileCache, with no request.
 * turnMedalOn and turnMedalOff send medalOn or medalOff and report the outcome through
 * onMedalToggled. When either call fails with the NotInCyvaLia business code, reloadProfile
 * fetches the profile by getUserId2, writes it into the cache with updateFromProfile and calls
 * loadMembers again, so the view is redrawn from the refreshed cache. Every request delivers its
 * callbacks on the main thread and is bound to the view's lifecycle.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.http.exception.ResponseException;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

public class CyvaLiaMemberListPresenter extends BasePresenter<CyvaLiaMemberListView> {

    public void loadMembers() {
        // Reads from the cache with no request; getProfileOrNull may return null, and that case is
        // treated as a missing list.
        List<CyvaLiaMemberDetail> cmList = UserProfileCache.getInstance().getProfileOrNull() != null
                ? UserProfileCache.getInstance().getProfileOrNull().getCms() : null;
        // A missing list is shown as an empty one, so showMembers receives a non-null list on both
        // branches.
        if (cmList != null) {
            view.showMembers(cmList);
        } else {
            view.showMembers(new ArrayList<CyvaLiaMemberDetail>());
        }
    }

    private void reloadProfile() {
        ApiClient.getHttpService().mineProfileLoad(UserProfileCache.getInstance().getUserId2())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<ProfileInfoUserEntityRes>() {

                    @Override
                    protected void onSuccess(ProfileInfoUserEntityRes response) {
                        // A response without a detail leaves the cache untouched, and the view is
                        // not refreshed.
                        if (response.getDetail() != null) {
                            UserProfileCache userProfileCache = UserProfileCache.getInstance();
                            userProfileCache.updateFromProfile(response.getDetail());

                            // This must come after updateFromProfile, because loadMembers reads
                            // the cache and not this response.
                            loadMembers();
                        }
                    }
                });
    }

    public void turnMedalOn(final String userId) {
        ApiClient.getHttpService().medalOn(userId).compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {

                    // A NotInCyvaLia error means the cached membership is stale, so the profile
                    // is reloaded before the normal error handling runs.
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        if (response.code == ResponseException.ErrorCode.NotInCyvaLia.getCode()) {
                            reloadProfile();
                        }
                        // The base handling still runs after the reload starts, and its result is
                        // returned unchanged.
                        return super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        // userId is captured from the call, so true is reported for the same
                        // member the request named.
                        view.onMedalToggled(userId, true);
                    }
                }.setAutoShowLoading(true));
    }

    public void turnMedalOff(final String userId) {
        ApiClient.getHttpService().medalOff(userId).compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        // This is the same stale-membership handling as in turnMedalOn.
                        if (response.code == ResponseException.ErrorCode.NotInCyvaLia.getCode()) {
                            reloadProfile();

                        }
                        return super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        // false marks the medal as switched off for the userId passed to
                        // turnMedalOff.
                        view.onMedalToggled(userId, false);
                    }
                }.setAutoShowLoading(true));
    }
}
