package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that opens the contribution ranking for the user given by userid in the URI.
 */
public class UserRankContributionEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    String userid = params.getString("userid");
    handler.userRankContribution(context.getContext(), userid);
  }

  @Override
  public String route() {
    return "showme://user_rank_contribution/";
  }
}
