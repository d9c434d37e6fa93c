package app.route;

import net.weltevo.runtime.RouteContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UpgradeAppImEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParams params, RouteContext routeContext) {
        String url = params.getString("url");
        String tips = params.getString("tips");
        launcher.openUpgradeAppIm(routeContext.getContext(), url, tips);
    }

    @Override
    public String route() {
        return "showme://upgrade_app_im/";
    }
}
