package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that reads type from the URI and passes it to the donate pack error success handler.
 */
public class DonatePackErrorSuccessEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    int type = params.getInt("type");
    handler.donatePackErrorSuccess(context.getContext(), type);
  }

  @Override
  public String route() {
    return "showme://donate_pack_error_success/";
  }
}
