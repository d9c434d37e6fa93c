package net.zalvevia.combine.account.core.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class SdkExistEntry extends BaseUriEntry {

    private AccountRouteHandler router = new AccountRouteHandler();

    @Override
    public void dispatch(UriParameters parameters, MainThreadDispatcher dispatcher) {
        // A null sdkName becomes the empty string, so loginWith never receives null from this
        // entry.
        final String sdkName = parameters.getString("sdkName") == null ? "" : parameters.getString("sdkName");

        router.loginWith(dispatcher,sdkName);
    }

    @Override
    public String route() {
        return "showme://combine_account_sdk_exist/";
    }
}
