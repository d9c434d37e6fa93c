// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; the login button; Twitter sign-in is not available here, so a click does nothing and no result ever comes.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

public class TwitterLoginButton extends Button {
    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
