// Stand-in for the scan-code library the app names com.renvivik (not served by any registry):
// ScanCodeLauncher.create(activity).setStyle(..).setPlayAudio(..).build().start(ScanCodeActivity.class) opens the
// scanner for a result (request code 16); the decoded text comes back in the extra "code".
package com.renvivik;

import android.app.Activity;
import android.content.Intent;

public class ScanCodeLauncher {
    public static final int REQUEST_CODE = 16;
    public static final String CODE_KEY = "code";
    static final String EXTRA_STYLE = "style";
    static final String EXTRA_PLAY_AUDIO = "play_audio";

    private final Activity activity;
    private int style;
    private boolean playAudio;

    private ScanCodeLauncher(Activity activity) {
        this.activity = activity;
    }

    public static ScanCodeLauncher create(Activity activity) {
        return new ScanCodeLauncher(activity);
    }

    public ScanCodeLauncher setStyle(int style) {
        this.style = style;
        return this;
    }

    public ScanCodeLauncher setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
        return this;
    }

    public ScanCodeLauncher build() {
        return this;
    }

    public void start(Class<? extends Activity> scanner) {
        activity.startActivityForResult(new Intent(activity, scanner).putExtra(EXTRA_STYLE, style)
                .putExtra(EXTRA_PLAY_AUDIO, playAudio), REQUEST_CODE);
    }
}
