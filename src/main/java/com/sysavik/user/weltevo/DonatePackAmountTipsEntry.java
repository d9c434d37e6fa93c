package com.sysavik.user.weltevo;

import net.weltevo.runtime.UriContext;
import net.weltevo.runtime.UriParams;
import net.weltevo.runtime.entry.BaseUriEntry;

/**
 * Route entry that reads type and the two ratio values from the URI and shows the donate pack
 * amount tips.
 */
public class DonatePackAmountTipsEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParams params, UriContext context) {
    int type = params.getInt("type");
    int firstRatio = params.getInt("firstRatio");
    int secondRatio = params.getInt("secondRatio");
    handler.donatePackAmountTips(context.getContext(), type, firstRatio, secondRatio);
  }

  @Override
  public String route() {
    return "showme://donate_pack_amount_tips/";
  }
}
