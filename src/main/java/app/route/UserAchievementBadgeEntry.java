package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserAchievementBadgeEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        launcher.openUserAchievementBadge(routeContext.getContext());
    }

    @Override
    public String route() {
        return "showme://user_achievement_badge/";
    }
}
