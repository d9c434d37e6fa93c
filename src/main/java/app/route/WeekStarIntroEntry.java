package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class WeekStarIntroEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        launcher.openWeekStarIntro(routeContext.getContext());
    }

    @Override
    public String route() {
        return "showme://week_star_intro/";
    }
}
