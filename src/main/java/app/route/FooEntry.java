package app.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class FooEntry extends BaseUriEntry {

    private PageNavigator launcher = new PageNavigator();

    @Override
    public void dispatch(UriParameters params, MainThreadDispatcher routeContext) {
        String msg = params.getString("msg");
        // Unboxed into an int, so a getInt that yields null for a missing duration would throw
        // here.
        int duration = params.getInt("duration");
        launcher.openFoo(routeContext.getContext(), msg, duration);
    }

    @Override
    public String route() {
        return "showme://foo/";
    }
}
