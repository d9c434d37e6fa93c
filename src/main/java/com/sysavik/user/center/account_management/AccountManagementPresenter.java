/*
 * Sends account-binding requests through ApiClient's HTTP service and reports each successful
 * BindLoad to the view. Every call is composed the same way: ioToMainTransformer first, then a
 * lifecycle transformer, then a BaseObserver that overrides only onSuccess. bindFb2, bindWx2,
 * bindTw2, unbindConnection and loadBindings take that transformer from the caller, while
 * bindGoogle2, bindHuawei2 and bindLine2 use the view's own bindToLifecycle. Every method except
 * loadBindings turns on the observer's auto loading display. loadBindings also refreshes the phone
 * number cached in UserProfileCache.
 */
package com.sysavik.user.center.account_management;

import com.sysavik.lib_common.bean.BindLoad;
import com.sysavik.lib_common.bean.BindLoadItem;
import com.sysavik.lib_common.bean.FbUserInfo;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import com.sysavik.lib_common.bean.HuaweiUserInfo;
import com.sysavik.lib_common.bean.LineUserInfo;
import com.sysavik.lib_common.bean.TwUserInfo;
import com.sysavik.lib_common.bean.WxUserInfo;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.Iterator;

import app.video.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class AccountManagementPresenter extends BasePresenter<AccountManagementView> {
    /**
     * Only a successful response reaches onBindSuccess, because this observer overrides nothing
     * else.
     */
    public void bindFb2(FbUserInfo userInfo, LifecycleTransformer<BindLoad> callback) {
        ApiClient.getHttpService().bindFb(userInfo).compose(RxTransformers.ioToMainTransformer()).compose(callback).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    /**
     * Loads all bindings without the auto loading display and brings the cached phone number in
     * line with the server's list.
     */
    public void loadBindings(LifecycleTransformer<BindLoad> callback) {
        ApiClient.getHttpService().bindingLoad().compose(RxTransformers.ioToMainTransformer()).compose(callback).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                // When the load or its item list is null, the cache keeps its old phone number,
                // but the view is still given the load, which may be null.
                if (!(load == null || load.getItems() == null)) {
                    // Cleared first, so a list with no "Mobile" item leaves the cache empty
                    // instead of holding an old number.
                    UserProfileCache.getInstance().saveCountryAndPhone("", "");
                    Iterator<BindLoadItem> it = load.getItems().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        BindLoadItem item = it.next();
                        // Each item's type must be non-null here. For items of types "Google" then
                        // "Mobile", the first is skipped, the second's country code and number are
                        // saved, and the loop stops.
                        if (item.getType().equals("Mobile")) {
                            UserProfileCache.getInstance().saveCountryAndPhone(item.getCountryCode(), item.getPhoneNumber());
                            // Only the first "Mobile" item is saved; any later ones are ignored.
                            break;
                        }
                    }
                }
                // Runs after the cache update, so the view reads the refreshed phone number when
                // it reacts.
                AccountManagementPresenter.this.view.onBindingLoaded(load);
            }
        });
    }

    /**
     * Sends the type as-is; a successful reply goes to onUnbindSuccess rather than onBindSuccess.
     */
    public void unbindConnection(String type, LifecycleTransformer<BindLoad> callback) {
        ApiClient.getHttpService().unBindConnection(type).compose(RxTransformers.ioToMainTransformer()).compose(callback).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onUnbindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    public void bindWx2(WxUserInfo userInfo, LifecycleTransformer<BindLoad> callback) {
        ApiClient.getHttpService().bindWx(userInfo).compose(RxTransformers.ioToMainTransformer()).compose(callback).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    public void bindTw2(TwUserInfo userInfo, LifecycleTransformer<BindLoad> callback) {
        ApiClient.getHttpService().bindTw(userInfo).compose(RxTransformers.ioToMainTransformer()).compose(callback).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    public void bindGoogle2(GooglePlayUserInfo info) {
        // this.view is read when the call is made, so the presenter must already hold its view.
        ApiClient.getHttpService().bindGoogle(info).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    public void bindHuawei2(HuaweiUserInfo info) {
        ApiClient.getHttpService().bindHuawei(info).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }

    public void bindLine2(LineUserInfo info) {
        ApiClient.getHttpService().bindLine(info).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<BindLoad>() {
            @Override
            protected void onSuccess(BindLoad load) {
                AccountManagementPresenter.this.view.onBindSuccess(load);
            }
        }.setAutoShowLoading(true));
    }
}
