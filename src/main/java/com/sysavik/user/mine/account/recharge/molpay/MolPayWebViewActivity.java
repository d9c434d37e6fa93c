/*
 * Shows a payment page in a web view and reports the outcome to the caller through the activity
 * result. The submit response passed in the intent supplies the page to load and the success and
 * failure addresses. When a page starts loading at one of those addresses, the outcome is
 * recorded, the result is set and the activity finishes. A back press also sets a result, and a
 * shared guard lets only the first result be set.
 */
package com.sysavik.user.mine.account.recharge.molpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sysavik.lib_common.bean.MolPaySubmitResponse;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.user.R;

public class MolPayWebViewActivity extends BaseActivity {
    
    /**
     * Stays false unless the success address is reached, so leaving by back press before either
     * address loads sets 100004.
     */
    private boolean paySuccess = false;
    private boolean resultSent = false; // 防止重复回调
    
    /**
     * Sets 100003 when paySuccess is true and 100004 otherwise, but only on the first call; for
     * example, after the success address sets 100003 and finishes, a later back press leaves that
     * result as it is.
     */
    private void setResultOnce() {
        if (resultSent) return;
        resultSent = true;
        if (paySuccess) {
            setResult(100003);
        } else {
            setResult(100004);
        }
    }
    
    @Override
    public void onBackPressed() {
        // The result is set before the superclass handles the press, so the activity finishes with
        // a code already in place.
        setResultOnce();
        super.onBackPressed();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
    
    private MolPaySubmitResponse submitResponse;
    @BindView(R.id.webView)
    CustomWebView mWebView;
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    public void initWithBundle(Bundle bundle) {
        FrameLayout content = findViewById(android.R.id.content);
        content.setBackgroundColor(getResources().getColor(R.color.white));
        // Cast from the "object" extra; both the page listener and the load below read it.
        submitResponse = (MolPaySubmitResponse) getIntent().getSerializableExtra("object");
        mWebView.setOnPageInfoListener(new CustomWebView.PageInfoListener() {
            @Override
            public void onPageStarted2(String url) {
                // Addresses are matched exactly with TextUtils.equals, and a URL matching neither
                // leaves the page running with no result set.
                if (TextUtils.equals(url, submitResponse.getSuccessfullURL())) {
                    // 支付成功：必须先设置标位再设置结果
                    paySuccess = true;
                    setResultOnce();
                    // The result is set before finish() so it goes back with the closing activity.
                    finish();
                } else if (TextUtils.equals(url, submitResponse.getFailedURL())) {
                    // 支付失败：必须先设置标位再设置结果
                    paySuccess = false;
                    setResultOnce();
                    finish();
                }
            }
            
            @Override
            public void onPageFinished2() {
            
            }
            
            @Override
            public void onShareRequested() {
            
            }
            
            @Override
            public void onTitleReceived(String title) {
            
            }
        });
        // The web view is attached before loading, and the page it loads is the response's detail
        // value.
        mWebView.attachToActivity(this);
        mWebView.loadPage(submitResponse.getDetail());
    }
}
