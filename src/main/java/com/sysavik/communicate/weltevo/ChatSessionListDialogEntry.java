/*
 * Handles the chat-session-list dialog route. dispatch ignores the URI parameters and only calls
 * MsgNavigator.showSessionList with the runtime's context.
 */
package com.sysavik.communicate.weltevo;

import net.weltevo.runtime.entry.BaseUriEntry;

public class ChatSessionListDialogEntry extends BaseUriEntry {

    private MsgNavigator navigator = new MsgNavigator();

    @Override
    public void dispatch(net.weltevo.runtime.UriParameters params, net.weltevo.runtime.MainThreadDispatcher env) {
        navigator.showSessionList(env.getContext());
    }

    @Override
    public String route() {
        return "showme://chat_session_list_dialog/";
    }
}
