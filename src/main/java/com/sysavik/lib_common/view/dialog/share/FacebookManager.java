/*
 * Holds one lazily created Facebook CallbackManager per FacebookManager, which ServiceLocator
 * supplies, so every share dialog registers its callback on the same manager.
 */
package com.sysavik.lib_common.view.dialog.share;

import com.facebook.CallbackManager;
import com.sysavik.lib_common.util.ServiceLocator;

public class FacebookManager {
    private CallbackManager callbackManager;

    public static FacebookManager getInstance() {
        return ServiceLocator.get(FacebookManager.class);
    }

    public CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

}
