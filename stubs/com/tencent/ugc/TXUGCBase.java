// Stand-in for Tencent UGC SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; UGC licence set-up; the licence is only kept.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();
    private String licenceUrl;

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }
}
