/*
 * Reads only an int type from the URI and forwards it, with the dispatcher's Context, to
 * UserRouteActions.showDonatePackSuccess.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class DonatePackErrorSuccessEntry extends BaseUriEntry {
  /**
   * The handler is created with the entry and reused for every dispatch on this instance.
   */
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    int type = params.getInt("type");
    handler.showDonatePackSuccess(context.getContext(), type);
  }

  @Override
  public String route() {
    return "showme://donate_pack_error_success/";
  }
}
