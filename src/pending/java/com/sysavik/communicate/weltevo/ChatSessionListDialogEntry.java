package com.sysavik.communicate.weltevo;

import net.weltevo.runtime.entry.BaseUriEntry;

public class ChatSessionListDialogEntry extends BaseUriEntry {

    private MsgNavigator navigator = new MsgNavigator();

    @Override
    public void dispatch(net.weltevo.runtime.UriParams params, net.weltevo.runtime.RouteEnv env) {
        navigator.showSessionList(env.getContext());
    }

    @Override
    public String route() {
        return "showme://chat_session_list_dialog/";
    }
}
