/*
 * Connects SettingActivity's layout to the activity. The constructor looks up seven ItemLayout
 * rows and stores them in the activity's fields. It also attaches a DebouncingOnClickListener that
 * forwards to onClick on eleven rows, four of which are also fields. Each clickable view is kept
 * here so that unbind can remove its listener. unbind undoes all of this once, nulling the
 * activity fields, the listeners and the stored views; a second call throws.
 */
package com.sysavik.user.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks it for null to detect a repeated
     * call.
     */
    private SettingActivity target;
    /**
     * Views that got a click listener, kept only so that unbind can remove it. Each one matches a
     * local variable of the same name in the constructor.
     */
    private View blockManagerView;
    private View logoutAccountView;
    private View styleView;
    private View videoPlayView;
    private View logOutView;
    private View newMsgView;
    private View systemLanguageView;
    private View feedbackView;
    private View aboutUsView;
    private View contactUsView;
    private View regionView;
    
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super();
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view is not an ItemLayout, and
        // the quoted text names the field in the error.
        target.mLayoutClearCache = Utils.findRequiredViewAsType(source, R.id.layout_clear_cache, "field 'mLayoutClearCache'", ItemLayout.class);
        target.mLayoutCertify = Utils.findRequiredViewAsType(source, R.id.layout_certify, "field 'mLayoutCertify'", ItemLayout.class);
        target.mLayoutAccountManagement = Utils.findRequiredViewAsType(source, R.id.layout_account_management, "field 'mLayoutAccountManagement'", ItemLayout.class);
        // Rows that are both a field and a click target are found once as a plain View, cast for
        // the field, and kept for unbind. The description names both uses for error messages.
        View blockManagerView = Utils.findRequiredView(source, R.id.layout_block_manager, "field 'mLayoutBlockManager' and method 'onClick'");
        target.mLayoutBlockManager = Utils.castView(blockManagerView, R.id.layout_block_manager, "field 'mLayoutBlockManager'", ItemLayout.class);
        this.blockManagerView = blockManagerView;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, which also
        // passes the SingleClick aspect.
        blockManagerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners forward to the same target.onClick, and handleClick chooses
                // the action from the id of the view passed here.
                target.onClick(p0);
            }
        });
        View logoutAccountView = Utils.findRequiredView(source, R.id.layout_logout_account, "field 'mLayoutLogoutAccount' and method 'onClick'");
        target.mLayoutLogoutAccount = Utils.castView(logoutAccountView, R.id.layout_logout_account, "field 'mLayoutLogoutAccount'", ItemLayout.class);
        this.logoutAccountView = logoutAccountView;
        logoutAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View styleView = Utils.findRequiredView(source, R.id.layout_style, "field 'mLayoutStyle' and method 'onClick'");
        target.mLayoutStyle = Utils.castView(styleView, R.id.layout_style, "field 'mLayoutStyle'", ItemLayout.class);
        this.styleView = styleView;
        styleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View videoPlayView = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideoPlay' and method 'onClick'");
        target.mLayoutVideoPlay = Utils.castView(videoPlayView, R.id.layout_video_play, "field 'mLayoutVideoPlay'", ItemLayout.class);
        this.videoPlayView = videoPlayView;
        videoPlayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the rows are click targets only: no activity field is set, only the stored
        // view for unbind.
        View logOutView = Utils.findRequiredView(source, R.id.layout_log_out, "method 'onClick'");
        this.logOutView = logOutView;
        logOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View newMsgView = Utils.findRequiredView(source, R.id.layout_new_msg, "method 'onClick'");
        this.newMsgView = newMsgView;
        newMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View systemLanguageView = Utils.findRequiredView(source, R.id.layout_system_language, "method 'onClick'");
        this.systemLanguageView = systemLanguageView;
        systemLanguageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View feedbackView = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
        this.feedbackView = feedbackView;
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View aboutUsView = Utils.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
        this.aboutUsView = aboutUsView;
        aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View contactUsView = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onClick'");
        this.contactUsView = contactUsView;
        contactUsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View regionView = Utils.findRequiredView(source, R.id.layout_region, "method 'onClick'");
        this.regionView = regionView;
        regionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    
    @CallSuper
    @Override
    public void unbind() {
        // Must be called at most once; a second call finds target null and throws.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first marks the binding as cleared before the other fields are
            // released.
            this.target = null;
            // After this, activity code that reads these row fields gets null.
            target.mLayoutClearCache = null;
            target.mLayoutCertify = null;
            target.mLayoutAccountManagement = null;
            target.mLayoutBlockManager = null;
            target.mLayoutLogoutAccount = null;
            target.mLayoutStyle = null;
            target.mLayoutVideoPlay = null;
            // Removing each listener stops the forwarding to target.onClick, so later clicks on a
            // view that is still on screen no longer reach the activity.
            this.blockManagerView.setOnClickListener(null);
            this.blockManagerView = null;
            this.logoutAccountView.setOnClickListener(null);
            this.logoutAccountView = null;
            this.styleView.setOnClickListener(null);
            this.styleView = null;
            this.videoPlayView.setOnClickListener(null);
            this.videoPlayView = null;
            this.logOutView.setOnClickListener(null);
            this.logOutView = null;
            this.newMsgView.setOnClickListener(null);
            this.newMsgView = null;
            this.systemLanguageView.setOnClickListener(null);
            this.systemLanguageView = null;
            this.feedbackView.setOnClickListener(null);
            this.feedbackView = null;
            this.aboutUsView.setOnClickListener(null);
            this.aboutUsView = null;
            this.contactUsView.setOnClickListener(null);
            this.contactUsView = null;
            this.regionView.setOnClickListener(null);
            this.regionView = null;
        }
    }
}
