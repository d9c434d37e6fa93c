// Stand-in for AppsFlyer's optional licence-verification add-on (com.appsflyer:lvl, not served): the check always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String response, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
