/*
 * Handles the donate_pack_amount_tips route. It reads type, firstRatio and secondRatio as ints and
 * passes them, with the dispatcher's Context, to UserRouteActions.showDonatePackAmountTips.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class DonatePackAmountTipsEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    int type = params.getInt("type");
    int firstRatio = params.getInt("firstRatio");
    int secondRatio = params.getInt("secondRatio");
    // None of the three ints is range-checked here; they reach the handler exactly as getInt
    // returns them.
    handler.showDonatePackAmountTips(context.getContext(), type, firstRatio, secondRatio);
  }

  @Override
  public String route() {
    return "showme://donate_pack_amount_tips/";
  }
}
