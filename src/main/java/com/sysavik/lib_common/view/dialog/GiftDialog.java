/*
 * Title-less dialog with a transparent background that shows a web page in CustomWebView inside a
 * transparent container, with a close icon that dismisses it. loadUrl both starts loading the page
 * and shows the dialog, so the caller needs only that one call to display it.
 */
package com.sysavik.lib_common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.CustomWebView;

public class GiftDialog extends Dialog {
    CustomWebView webView;
    FrameLayout webContainer;

    public GiftDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_give_gift);

        webView = findViewById(R.id.webView);
        webContainer = findViewById(R.id.fly_webview);
        webContainer.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadPage(url);
        super.show();
    }
}
