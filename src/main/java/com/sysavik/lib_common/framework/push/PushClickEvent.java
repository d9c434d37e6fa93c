package com.sysavik.lib_common.framework.push;

import com.sysavik.lib_common.bean.RouterEvent;

/** Redirect of a tapped push message (sent on as "RouterMsg"), with the picture the push shows. */
public class PushClickEvent extends RouterEvent {
    private String displayPic;

    public PushClickEvent(String redirectType, String redirectContent, String displayPic) {
        super(redirectType, redirectContent);
        this.displayPic = displayPic;
    }

    public String getDisplayPic() {
        return displayPic;
    }
}
