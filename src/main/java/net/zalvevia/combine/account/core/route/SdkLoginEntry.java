package net.zalvevia.combine.account.core.route;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class SdkLoginEntry extends BaseUriEntry {

    private AccountRouteHandler router = new AccountRouteHandler();

    @Override
    public void dispatch(UriParameters parameters, MainThreadDispatcher dispatcher) {

        // Unlike SdkExistEntry, no default is applied here: when getString returns null,
        // startLogin receives null.
        final String sdkName = parameters.getString("sdkName");

        router.startLogin(dispatcher,sdkName);
    }

    @Override
    public String route() {
        return "showme://combine_account_sdk_login/";
    }
}
