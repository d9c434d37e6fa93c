package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserListFollowEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        // The userid is passed on exactly as read, including when it is absent.
        String userid = params.getString("userid");
        launcher.openUserListFollow(routeContext.getContext(), userid);
    }

    @Override
    public String route() {
        return "showme://user_list_follow/";
    }
}
