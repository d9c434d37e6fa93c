package com.sysavik.lib_showme.flutterrouter;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * The app's own container for Flutter pages; IntentParams opens "flutter" urls in it.
 */
public class ShowMeFlutterActivity extends FlutterBoostActivity {
}
