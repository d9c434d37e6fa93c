package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class WebEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        String type = params.getString("type");
        String url = params.getString("url");
        // The boxed Boolean and Integer let absent parameters reach openWeb as given.
        Boolean video = params.getBoolean("video");
        String webInitData = params.getString("webInitData");
        Integer img_style = params.getInt("img_style");
        launcher.openWeb(routeContext.getContext(), type, url, video, webInitData, img_style);
    }

    @Override
    public String route() {
        return "showme://web/";
    }
}
