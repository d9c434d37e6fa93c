/*
 * Routes user_account_manage to UserRouteActions.openAccountManagement using only the dispatcher's
 * Context, with no parameters read from the URI.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class UserAccountManageEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    handler.openAccountManagement(context.getContext());
  }

  @Override
  public String route() {
    return "showme://user_account_manage/";
  }
}
