package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry with no parameters; it only opens user account management.
 */
public class UserAccountManageEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    handler.userAccountManage(context.getContext());
  }

  @Override
  public String route() {
    return "showme://user_account_manage/";
  }
}
