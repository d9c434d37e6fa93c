package app.route;

import net.weltevo.runtime.RouteContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserAchievementBadgeEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParams params, RouteContext routeContext) {
        launcher.openUserAchievementBadge(routeContext.getContext());
    }

    @Override
    public String route() {
        return "showme://user_achievement_badge/";
    }
}
