package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that opens guild detail and forwards both associationId and anchorId from the URI.
 */
public class GuildDetailEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    String associationId = params.getString("associationId");
    String anchorId = params.getString("anchorId");
    handler.guildDetail(context.getContext(), associationId, anchorId);
  }

  @Override
  public String route() {
    return "showme://guild_detail/";
  }
}
