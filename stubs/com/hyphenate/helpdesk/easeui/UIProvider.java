// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; the chat UI set-up; keeps the profile provider.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.hyphenate.chat.Message;

/**
 * Keeps the application context and the profile provider as a singleton; init always returns true.
 */
public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private Context context;
    private UserProfileProvider userProfileProvider;

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context) {
        this.context = context.getApplicationContext();
        return true;
    }

    public void setUserProfileProvider(UserProfileProvider provider) {
        userProfileProvider = provider;
    }

    public UserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }
}
