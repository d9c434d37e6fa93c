/*
 * Forwards URL loading and streamer-mode settings straight to the web-view dialog float view; it
 * holds no queue or state.
 */
package floatcontrol;

import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebViewDialog;

public class WebViewDialogPresenter extends FloatViewController<FloatViewWebViewDialog> {

    public WebViewDialogPresenter(FloatViewWebViewDialog view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * The body is empty and does not call super, so there is nothing to release here.
     */
    @Override
    protected void clearQueue() {

    }

    public void loadUrl(String url) {
        getView().loadUrl(url);
    }

    public void setStreamer(boolean streamer) {
        getView().setStreamer(streamer);
    }

    public void showUrl(String urlStr, ShowmeUrlUtil.QueryMap extMap, String source) {
        getView().showUrl(urlStr, extMap, source);
    }
}
