package app.route;

import net.weltevo.runtime.RouteContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

public class MinigameEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParams params, RouteContext routeContext) {
        String url = params.getString("url");
        launcher.openMiniGame(routeContext.getContext(), url);
    }

    @Override
    public String route() {
        return "showme://minigame/";
    }
}
