/*
 * Handles the chat screen route: dispatch reads peerUid from the URI parameters and passes it,
 * with the runtime's context, to MsgNavigator.navigateToChat.
 */
package com.sysavik.communicate.weltevo;

import net.weltevo.runtime.entry.BaseUriEntry;

public class ChatUiEntry extends BaseUriEntry {

    private MsgNavigator navigator = new MsgNavigator();

    @Override
    public void dispatch(net.weltevo.runtime.UriParameters params, net.weltevo.runtime.MainThreadDispatcher env) {
        // The value is passed on unchecked.
        String peerUid = params.getString("peerUid");
        navigator.navigateToChat(env.getContext(), peerUid);
    }

    @Override
    public String route() {
        return "showme://chat_ui/";
    }
}
