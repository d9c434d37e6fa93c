package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry with no parameters; it only opens the elebean home.
 */
public class ElebeanHomeEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    handler.elebeanHome(context.getContext());
  }

  @Override
  public String route() {
    return "showme://elebean_home/";
  }
}
