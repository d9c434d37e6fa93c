package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that opens the fans ranking for the user given by userid in the URI.
 */
public class UserRankFansEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    String userid = params.getString("userid");
    handler.userRankFans(context.getContext(), userid);
  }

  @Override
  public String route() {
    return "showme://user_rank_fans/";
  }
}
