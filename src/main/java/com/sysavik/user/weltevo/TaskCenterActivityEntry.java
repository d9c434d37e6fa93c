/*
 * Routes task_center_activity to UserRouteActions.openTaskCenter with the dispatcher's Context. No
 * URI parameter is read, so every such URI leads to the same call.
 */
package com.sysavik.user.weltevo;

import net.weltevo.runtime.MainThreadDispatcher;
import net.weltevo.runtime.UriParameters;
import net.weltevo.runtime.entry.BaseUriEntry;

public class TaskCenterActivityEntry extends BaseUriEntry {
  private UserRouteActions handler = new UserRouteActions();

  @Override
  public void dispatch(UriParameters params, MainThreadDispatcher context) {
    handler.openTaskCenter(context.getContext());
  }

  @Override
  public String route() {
    return "showme://task_center_activity/";
  }
}
