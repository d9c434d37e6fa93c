/*
 * Routes dress_up_expired to UserRouteActions.openSyviNexExpired with only the dispatcher's
 * Context. The parameters are not read, so this route takes no query values.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class SyviNexExpiredEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    handler.openSyviNexExpired(context.getContext());
  }

  @Override
  public String route() {
    return "showme://dress_up_expired/";
  }
}
