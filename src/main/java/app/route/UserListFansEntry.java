package app.route;

import net.weltevo.runtime.RouteContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserListFansEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParams params, RouteContext routeContext) {
        String userid = params.getString("userid");
        launcher.openUserListFans(routeContext.getContext(), userid);
    }

    @Override
    public String route() {
        return "showme://user_list_fans/";
    }
}
