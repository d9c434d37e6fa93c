package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UpgradeAppImEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        String url = params.getString("url");
        String tips = params.getString("tips");
        launcher.openUpgradeAppIm(routeContext.getContext(), url, tips);
    }

    @Override
    public String route() {
        return "showme://upgrade_app_im/";
    }
}
