/*
 * Eager singleton that fetches the splash ad and keeps the last successful answer, so later
 * readers can get it from getSplashAd without another request. loadSplashAd composes the request
 * with RxTransformers.ioToMainTransformer and answers its callback once the request succeeds or
 * fails.
 */
package splash;

import com.sysavik.lib_common.bean.AdInfo;
import com.sysavik.lib_common.bean.AdResponse;
import com.sysavik.lib_common.http.HttpManager;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

/**
 * Loads the boot (splash) ad and keeps the last one, so the main screen can follow its action
 * after the splash page handed over with skip_ad.
 */
public class SplashAdManager {
    private static final SplashAdManager instance = new SplashAdManager();
    /**
     * Written only by a successful load, so a failed load leaves the previously stored ad in
     * place.
     */
    private AdInfo splashAd;

    public interface Callback {
        void onSplashAd(AdInfo adInfo);
    }

    public static SplashAdManager getInstance() {
        return instance;
    }

    public AdInfo getSplashAd() {
        return splashAd;
    }

    public void loadSplashAd(final Callback callback) {
        HttpManager.getInstance().getHttpService().getAdLoad()
                .compose(RxTransformers.<AdResponse>ioToMainTransformer())
                .subscribe(new BaseObserver<AdResponse>() {
                    @Override
                    protected void onSuccess(AdResponse response) {
                        splashAd = response.getDetail();
                        callback.onSplashAd(splashAd);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure still answers the callback, with null, and shows no error
                        // toast because setShowErrorToast(false) is set below.
                        callback.onSplashAd(null);
                    }
                }.setShowErrorToast(false));
    }
}
