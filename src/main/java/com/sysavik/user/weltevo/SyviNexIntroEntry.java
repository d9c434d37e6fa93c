package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry with no parameters; it only opens the dress up intro.
 */
public class SyviNexIntroEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    handler.syviNexIntro(context.getContext());
  }

  @Override
  public String route() {
    return "showme://dress_up_intro/";
  }
}
