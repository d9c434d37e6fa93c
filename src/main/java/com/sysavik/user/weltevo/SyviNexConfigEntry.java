package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that forwards the URI's type value to the dress up config handler.
 */
public class SyviNexConfigEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    // The int is boxed into an Integer here only so it can be handed on to syviNexConfig.
    Integer type = params.getInt("type");
    handler.openSyviNexConfig(context.getContext(), type);
  }

  @Override
  public String route() {
    return "showme://dress_up_config/";
  }
}
