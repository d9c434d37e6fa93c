/*
 * Routes elebean_recharge to UserRouteActions.openEleBeanReCharge, passing along the type
 * parameter.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class ElebeanRechargeEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    // type is read with getString rather than getInt, so the handler receives it as text.
    String type = params.getString("type");
    handler.openEleBeanReCharge(context.getContext(), type);
  }

  @Override
  public String route() {
    return "showme://elebean_recharge/";
  }
}
