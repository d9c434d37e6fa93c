/*
 * Routes elebean_home to UserRouteActions.openEleBean with the dispatcher's Context. params is
 * never read, so query values on this route change nothing.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class ElebeanHomeEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    handler.openEleBean(context.getContext());
  }

  @Override
  public String route() {
    return "showme://elebean_home/";
  }
}
