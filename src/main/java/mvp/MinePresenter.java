/*
 * refresh requests the profile for UserProfileCache's user id, composes the io-to-main transformer
 * and the view's lifecycle binding onto the call, and on success hands the response's detail to
 * showUserInfo.
 */
package mvp;

import com.sysavik.lib_common.bean.SimpleUserEntityRes;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

/** Loads the signed-in user's profile for the legacy Me page. */
public class MinePresenter extends BasePresenter<MineView> {

    public void refresh() {
        ApiClient.getHttpService().profileLoad(UserProfileCache.getInstance().getUserId2())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<SimpleUserEntityRes>() {
                    @Override
                    protected void onSuccess(SimpleUserEntityRes response) {
                        // Only success is handled here; any other outcome goes to BaseObserver's
                        // own handling.
                        view.showUserInfo(response.getDetail());
                    }
                });
    }
}
