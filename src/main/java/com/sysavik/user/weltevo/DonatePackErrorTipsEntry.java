/*
 * Takes the title and content strings from the URI and passes them, with the dispatcher's Context,
 * to UserRouteActions.showDonatePackErrorTips. No type value is read for this route.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class DonatePackErrorTipsEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    String title = params.getString("title");
    String content = params.getString("content");
    // Both strings go through unchecked, unlike the entries that return early on a null id.
    handler.showDonatePackErrorTips(context.getContext(), title, content);
  }

  @Override
  public String route() {
    return "showme://donate_pack_error_tips/";
  }
}
