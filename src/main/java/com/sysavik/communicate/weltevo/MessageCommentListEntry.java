/*
 * Handles the message comment-list route. dispatch ignores the URI parameters and only calls
 * MsgNavigator.openComments with the runtime's context.
 */
package com.sysavik.communicate.weltevo;

import net.weltevo.runtime.entry.BaseUriEntry;

public class MessageCommentListEntry extends BaseUriEntry {

    private MsgNavigator navigator = new MsgNavigator();

    @Override
    public void dispatch(net.weltevo.runtime.UriParameters params, net.weltevo.runtime.MainThreadDispatcher env) {
        navigator.openComments(env.getContext());
    }

    @Override
    public String route() {
        return "showme://message_comment_list/";
    }
}
