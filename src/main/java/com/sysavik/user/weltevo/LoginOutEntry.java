/*
 * Routes loginout to UserRouteActions.logOut, passing the dispatcher's Context and the toMainPage
 * flag from the URI.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class LoginOutEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    // toMainPage is read with getBoolean and handed on unchanged; this entry does nothing else
    // with it.
    boolean toMainPage = params.getBoolean("toMainPage");
    handler.logOut(context.getContext(), toMainPage);
  }

  @Override
  public String route() {
    return "showme://loginout/";
  }
}
