package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class MinigameEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        String url = params.getString("url");
        // A URI without a url parameter opens nothing.
        if (url == null) return;
        launcher.openMiniGame(routeContext.getContext(), url);
    }

    @Override
    public String route() {
        return "showme://minigame/";
    }
}
