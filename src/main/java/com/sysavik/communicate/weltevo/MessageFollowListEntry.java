/*
 * Handles the message follow-list route. dispatch ignores the URI parameters and only calls
 * MsgNavigator.openFollow with the runtime's context.
 */
package com.sysavik.communicate.weltevo;

import net.weltevo.runtime.entry.BaseUriEntry;

public class MessageFollowListEntry extends BaseUriEntry {

    private MsgNavigator navigator = new MsgNavigator();

    @Override
    public void dispatch(net.weltevo.runtime.UriParameters params, net.weltevo.runtime.MainThreadDispatcher env) {
        navigator.openFollow(env.getContext());
    }

    @Override
    public String route() {
        return "showme://message_follow_list/";
    }
}
