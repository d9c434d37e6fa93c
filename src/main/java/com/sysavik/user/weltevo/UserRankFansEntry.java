/*
 * Routes user_rank_fans to UserRouteActions.openFansIntimate with the userid taken from the URI,
 * in the same way as the contribution route.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserRankFansEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    String userid = params.getString("userid");
    // A null userid ends dispatch early with no handler call.
    if (userid == null) {
      return;
    }
    handler.openFansIntimate(context.getContext(), userid);
  }

  @Override
  public String route() {
    return "showme://user_rank_fans/";
  }
}
