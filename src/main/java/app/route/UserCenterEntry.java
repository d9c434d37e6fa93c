package app.route;

import net.weltevo.runtime.RouteContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserCenterEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParams params, RouteContext routeContext) {
        launcher.openUserCenter(routeContext.getContext());
    }

    @Override
    public String route() {
        return "showme://user_center/";
    }
}
