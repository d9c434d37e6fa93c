package wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import activity.AppContext;

/**
 * Holds the app's WeChat API handle, created and registered with the app id that WxLoginManager
 * also sends to the WeChat token service.
 */
public class WxApiManager {
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static WxApiManager instance;
    private final IWXAPI api;

    private WxApiManager() {
        api = WXAPIFactory.createWXAPI(AppContext.getContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WxApiManager getInstance() {
        if (instance == null) {
            instance = new WxApiManager();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }
}
