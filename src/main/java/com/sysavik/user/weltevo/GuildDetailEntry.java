/*
 * Routes guild_detail to UserRouteActions.openGuildDetail with the associationId and anchorId
 * taken from the URI.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class GuildDetailEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    String associationId = params.getString("associationId");
    // associationId is required: when getString returns null, dispatch returns and nothing opens.
    // anchorId has no such check and is passed whatever getString returns.
    if (associationId == null) {
      return;
    }
    String anchorId = params.getString("anchorId");
    handler.openGuildDetail(context.getContext(), associationId, anchorId);
  }

  @Override
  public String route() {
    return "showme://guild_detail/";
  }
}
