package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserListFansEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        String userid = params.getString("userid");
        // A URI without a userid parameter opens nothing.
        if (userid == null) return;
        launcher.openUserListFans(routeContext.getContext(), userid);
    }

    @Override
    public String route() {
        return "showme://user_list_fans/";
    }
}
