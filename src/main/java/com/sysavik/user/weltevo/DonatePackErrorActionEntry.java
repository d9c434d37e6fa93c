package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that passes title, content and type from the URI to the donate pack error action
 * handler.
 */
public class DonatePackErrorActionEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    String title = params.getString("title");
    String content = params.getString("content");
    int type = params.getInt("type");
    handler.donatePackErrorAction(context.getContext(), title, content, type);
  }

  @Override
  public String route() {
    return "showme://donate_pack_error_action/";
  }
}
