package wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * A WeChat response (auth or share) passed on the event bus to the login and share managers.
 */
public class WxRespEvent {
    private final BaseResp resp;

    public WxRespEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
