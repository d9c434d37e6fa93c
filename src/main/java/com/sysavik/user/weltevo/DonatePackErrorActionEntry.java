/*
 * Handles the donate_pack_error_action route. It reads title, content and an int type from the URI
 * and passes them, with the dispatcher's Context, to UserRouteActions.showDonatePackErrorAction.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class DonatePackErrorActionEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    String title = params.getString("title");
    String content = params.getString("content");
    int type = params.getInt("type");
    // Neither string is checked here, so whatever getString returns is forwarded as is.
    handler.showDonatePackErrorAction(context.getContext(), title, content, type);
  }

  @Override
  public String route() {
    return "showme://donate_pack_error_action/";
  }
}
