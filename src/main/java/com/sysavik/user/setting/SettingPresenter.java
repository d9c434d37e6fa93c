/*
 * Presenter that logs the user out through the user profile cache and sends preference changes to
 * the server. Results go back to the attached view. Logout results arrive through SettingView.
 * Preference updates arrive through onPreferenceModified, after the local preferences are updated.
 */
package com.sysavik.user.setting;

import com.sysavik.lib_common.bean.PreferenceModify;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.trello.rxlifecycle2.LifecycleTransformer;
import settings.PreferenceManager;

public class SettingPresenter<T extends BaseSettingView> extends BasePresenter<T> {
  public void logout() {
    // The first two callbacks both report success and the third reports failure. Each one casts
    // view to SettingView, so a view that only implements BaseSettingView must not call logout.
    UserProfileCache.getInstance().logoutWithCallbacks(new Function0<Unit>() {
      @Override
      public Unit invoke() {
        ((SettingView) view).onLogoutSuccess();
        return null;
      }

    }, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        ((SettingView) view).onLogoutSuccess();
        return null;
      }
    }, new Function0<Unit>() {
      @Override
      public Unit invoke() {
        ((SettingView) view).onLogoutFailure();
        return null;
      }
    });
  }


  /**
   * 修改用户偏好设置
   *
   * @param requestCallback
   */
  public void modifyPreference(String key, PreferenceModify modify, LifecycleTransformer<BaseResponse2> requestCallback) {
    // The request goes through ioToMainTransformer and then the caller's lifecycle transformer,
    // which can end the subscription with the caller's lifecycle. Only onSuccess is overridden
    // here.
    ApiClient.getHttpService().preferenceModify(modify)
            .compose(RxTransformers.ioToMainTransformer())
            .compose(requestCallback)
            .subscribe(new BaseObserver<BaseResponse2>() {
              @Override
              protected void onSuccess(BaseResponse2 response) {
                // Local preferences change only after the server accepts the change, and before
                // the view is told, so the view reads the new value for key.
                PreferenceManager.getInstance().applyModify(modify);
                view.onPreferenceModified(key);
              }
            });
  }

}
