/*
 * Settings screen for notification options: five toggles, a row showing whether system
 * notifications are allowed, and a link to live-notification settings. initWithBundle paints each
 * toggle from the stored preference and attaches listeners to the right-hand icons. A tap sends a
 * toggle request, built by createToggleModify, through the presenter. The presenter's
 * onPreferenceModified callback then repaints only the row named by the option. onResume re-reads
 * the system permission each time, so the row reflects changes made in system settings.
 */
package com.sysavik.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.util.AppForegroundUtils;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;
import com.sysavik.user.setting.live_notification.LiveNotificationActivity;
import settings.PreferenceManager;

public class NotificationManagerActivity extends BaseActivity<SettingPresenter> implements BaseSettingView {

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationManagerActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.layout_follow_video)
    ItemLayout mLayoutFollowVideo;
    @BindView(R.id.layout_comments)
    ItemLayout mLayoutComments;
    @BindView(R.id.layout_praise)
    ItemLayout mLayoutPraise;
    @BindView(R.id.layout_follow)
    ItemLayout mLayoutFollow;
    @BindView(R.id.layout_accept_notify)
    ItemLayout mLayoutAcceptNotify;
    @BindView(R.id.layout_private_chat)
    ItemLayout mLayoutPrivateChat;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_notifycation_manager;
    }


    @Override
    public void initWithBundle(Bundle bundle) {

        getToolBarView().setTitleText(getString(R.string.new_message));
        getToolBarView().setBackgroundColor(ContextResourceUtils.resolveColorAttr(R.attr.color_bg, this));
        mLayoutAcceptNotify.setValueColor(R.color.c666666);
        // All five options are read here at once; later changes repaint one row at a time through
        // onPreferenceModified.
        refreshCheckStates();
        setupRightClickListeners();
    }

    /**
     * ButterKnife binds this to the accept-notify and follow-live rows; follow-live has no field
     * here and serves only as a click target. SingleClick with 2000 sits on top of the binding's
     * own debouncing listener.
     */
    @SingleClick(2000)
    @OnClick(value = {R.id.layout_accept_notify, R.id.layout_follow_live})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_accept_notify) {
            // The row's text is not changed here; onResume updates it when the user comes back.
            AppForegroundUtils.openNotificationSettings(this);
        } else if(id==R.id.layout_follow_live){
            LiveNotificationActivity.start(this);
        }
    }

    /**
     * The first argument uses the same string that onPreferenceModified compares against, and the
     * second puts that key under the interaction group. Keep the five keys here, in
     * refreshCheckStates and in onPreferenceModified in step, or the icon will not repaint.
     */
    private void setupRightClickListeners() {
        mLayoutFollowVideo.setIvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().modifyPreference("notification_media",
                        PreferenceManager.getInstance().createToggleModify("interaction", "notification_media"), bindToLifecycle());
            }
        });

        mLayoutComments.setIvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().modifyPreference("notification_comment",
                        PreferenceManager.getInstance().createToggleModify("interaction", "notification_comment"), bindToLifecycle());
            }
        });

        mLayoutPraise.setIvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().modifyPreference("notification_like",
                        PreferenceManager.getInstance().createToggleModify("interaction", "notification_like"), bindToLifecycle());
            }
        });

        mLayoutFollow.setIvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().modifyPreference("notification_subscription",
                        PreferenceManager.getInstance().createToggleModify("interaction", "notification_subscription"), bindToLifecycle());
            }
        });

        mLayoutPrivateChat.setIvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().modifyPreference("chat_message",
                        PreferenceManager.getInstance().createToggleModify("interaction", "chat_message"), bindToLifecycle());
            }
        });
    }

    /**
     * Only the right icon changes; the row's value text and listeners are left as they are.
     */
    private void setItemChecked(ItemLayout item, boolean checked) {
        item.setIconRightRes(checked ? R.drawable.img_checkbox_checked : R.drawable.img_checkbox_normal);
    }

    private void refreshCheckStates() {
        setItemChecked(mLayoutFollowVideo, PreferenceManager.getInstance().isOptionOn("interaction", "notification_media"));
        setItemChecked(mLayoutComments, PreferenceManager.getInstance().isOptionOn("interaction", "notification_comment"));
        setItemChecked(mLayoutPraise, PreferenceManager.getInstance().isOptionOn("interaction", "notification_like"));
        setItemChecked(mLayoutFollow, PreferenceManager.getInstance().isOptionOn("interaction", "notification_subscription"));
        setItemChecked(mLayoutPrivateChat, PreferenceManager.getInstance().isOptionOn("interaction", "chat_message"));
    }

    /**
     * option must be non-null because equals is called on it, and a key outside the five is
     * ignored. The state is read back from PreferenceManager rather than inverted locally, so the
     * icon matches what is stored.
     */
    @Override
    public void onPreferenceModified(String option) {
        if (option.equals("notification_media")) {
            setItemChecked(mLayoutFollowVideo, PreferenceManager.getInstance().isOptionOn("interaction", "notification_media"));
        } else if (option.equals("notification_comment")) {
            setItemChecked(mLayoutComments, PreferenceManager.getInstance().isOptionOn("interaction", "notification_comment"));
        } else if (option.equals("notification_like")) {
            setItemChecked(mLayoutPraise, PreferenceManager.getInstance().isOptionOn("interaction", "notification_like"));
        } else if (option.equals("notification_subscription")) {
            setItemChecked(mLayoutFollow, PreferenceManager.getInstance().isOptionOn("interaction", "notification_subscription"));
        } else if (option.equals("chat_message")) {
            setItemChecked(mLayoutPrivateChat, PreferenceManager.getInstance().isOptionOn("interaction", "chat_message"));
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so coming back from the system settings
        // page updates the text.
        if (AppForegroundUtils.isNotificationEnabled(this)) {
            mLayoutAcceptNotify.setValue(getString(R.string.opened));
        } else {
            mLayoutAcceptNotify.setValue(getString(R.string.unOpened));
        }
    }
}
