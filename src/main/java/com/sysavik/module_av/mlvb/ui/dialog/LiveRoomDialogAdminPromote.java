/*
 * Shows a centered, dimmed dialog where the user picks one of two admin roles and one of three
 * durations, then confirms. Each click reaches onClick, which maps the view id to selectRole or
 * selectDuration. Those methods restyle the tabs and store the role string, the duration in
 * seconds and a selected flag. Confirm passes role and duration to the PromoteListener and
 * dismisses only once both flags are set and a listener exists.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import java.util.concurrent.TimeUnit;

public class LiveRoomDialogAdminPromote extends CommonDialog {

    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_special)
    TextView mTvSpecial;
    @BindView(R.id.bgv_7_day)
    BackgroundView mBgv7Day;
    @BindView(R.id.tv_7_day)
    TextView mTv7Day;
    @BindView(R.id.bgv_30_day)
    BackgroundView mBgv30Day;
    @BindView(R.id.tv_30_day)
    TextView mTv30Day;
    @BindView(R.id.bgv_permanent)
    BackgroundView mBgvPermanent;
    @BindView(R.id.tv_permanent)
    TextView mTvPermanent;

    /**
     * Either "Normal_Admin" or "Senior_Admin", written only by selectRole. Whether it counts is
     * decided by roleSelected, not by a null check.
     */
    private String role;
    /**
     * Seconds as a decimal string, or null for the permanent choice. Null also means nothing has
     * been chosen yet, so durationSelected is what tells the two apart.
     */
    private String duration;
    private boolean roleSelected;
    private boolean durationSelected;
    /**
     * Set through setListener. While it is null, confirm does nothing and the dialog stays open.
     */
    PromoteListener listener;

    public interface PromoteListener {
        void onConfirm(String role, String duration);
    }

    public LiveRoomDialogAdminPromote(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_admin_promote;
    }

    @Override
    protected void initViews(Context context) {
        // Starts with no tab highlighted and both flags cleared, so confirm is ignored until the
        // user picks a role and a duration.
        resetRoleTabs();
        resetDurationTabs();
        roleSelected = false;
        durationSelected = false;
    }

    @OnClick({R.id.tv_comfirm, R.id.tv_cancel, R.id.tv_normal, R.id.tv_special, R.id.bgv_7_day,
            R.id.bgv_30_day, R.id.bgv_permanent})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_comfirm) {
            // If any of the three conditions fails, the click is dropped silently and the dialog
            // is not dismissed.
            if (roleSelected && durationSelected && (listener != null)) {
                listener.onConfirm(role, duration);
                dismiss();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_normal) {
            // Index 1 means the senior tab; selectRole treats every other value as the normal tab.
            selectRole(0);
        } else if (id == R.id.tv_special) {
            selectRole(1);
        } else if (id == R.id.bgv_7_day) {
            // Indexes 0, 1 and 2 map to seven days, thirty days and permanent in selectDuration.
            selectDuration(0);
        } else if (id == R.id.bgv_30_day) {
            selectDuration(1);
        } else if (id == R.id.bgv_permanent) {
            selectDuration(2);
        }
    }

    public void setListener(PromoteListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the senior tab and forces the normal role, which also sets roleSelected, so after this
     * only a duration is needed before confirm works. The views must already be bound.
     */
    public void hideSeniorAdminOption() {
        mTvSpecial.setVisibility(View.GONE);
        selectRole(0);
    }

    /**
     * Resets only background and text colour. Typeface and shadow are reset by selectRole itself
     * when a tab is deselected.
     */
    private void resetRoleTabs() {
        mTvNormal.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_empty);
        mTvNormal.setTextColor(getContext().getColor(R.color.c333333));
        mTvSpecial.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_empty);
        mTvSpecial.setTextColor(getContext().getColor(R.color.c333333));
    }

    /**
     * selectDuration calls this first, so exactly one duration tab ends up highlighted.
     */
    private void resetDurationTabs() {
        mBgv7Day.setColor(getContext().getColor(R.color.cF4F4F4));
        mTv7Day.setTextColor(getContext().getColor(R.color.c333333));
        mTv7Day.setTypeface(Typeface.DEFAULT);
        mBgv30Day.setColor(getContext().getColor(R.color.cF4F4F4));
        mTv30Day.setTextColor(getContext().getColor(R.color.c333333));
        mTv30Day.setTypeface(Typeface.DEFAULT);
        mBgvPermanent.setColor(getContext().getColor(R.color.cF4F4F4));
        mTvPermanent.setTextColor(getContext().getColor(R.color.c333333));
        mTvPermanent.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Styles both tabs directly instead of calling resetRoleTabs. The chosen tab gets a bold white
     * label with a shadow and the other gets a plain label; a shadow radius of 0 removes the
     * shadow.
     */
    private void selectRole(int selected) {
        roleSelected = true;
        if (selected == 1) {
            mTvNormal.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_empty);
            mTvNormal.setTextColor(getContext().getColor(R.color.c333333));
            mTvNormal.setTypeface(Typeface.DEFAULT);
            mTvNormal.setShadowLayer(0, 0, 0, 0);
            mTvSpecial.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_super);
            mTvSpecial.setTextColor(getContext().getColor(R.color.white));
            mTvSpecial.setTypeface(Typeface.DEFAULT_BOLD);
            mTvSpecial.setShadowLayer(3, 0.0f, 1.0f, getContext().getColor(R.color.c80C60202));
            this.role = "Senior_Admin";
        } else {
            mTvSpecial.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_empty);
            mTvSpecial.setTextColor(getContext().getColor(R.color.c333333));
            mTvSpecial.setTypeface(Typeface.DEFAULT);
            mTvSpecial.setShadowLayer(0, 0, 0, 0);
            mTvNormal.setBackgroundResource(R.drawable.av_rectangle_gradient_radius_admin_normal);
            mTvNormal.setTextColor(getContext().getColor(R.color.white));
            mTvNormal.setTypeface(Typeface.DEFAULT_BOLD);
            mTvNormal.setShadowLayer(3, 0.0f, 1.0f, getContext().getColor(R.color.c80003060));
            this.role = "Normal_Admin";
        }
    }

    private void selectDuration(int selected) {
        durationSelected = true;
        resetDurationTabs();
        switch (selected) {
            case 0:
                mBgv7Day.setColor(getContext().getColor(R.color.cFD085E));
                mTv7Day.setTextColor(getContext().getColor(R.color.white));
                mTv7Day.setTypeface(Typeface.DEFAULT_BOLD);
                // TimeUnit.DAYS.toSeconds(7) is 604800, so duration becomes "604800"; the
                // thirty-day case gives "2592000".
                duration = String.valueOf(TimeUnit.DAYS.toSeconds(7));
                break;
            case 1:
                mBgv30Day.setColor(getContext().getColor(R.color.cFD085E));
                mTv30Day.setTextColor(getContext().getColor(R.color.white));
                mTv30Day.setTypeface(Typeface.DEFAULT_BOLD);
                duration = String.valueOf(TimeUnit.DAYS.toSeconds(30));
                break;
            // Covers index 2 and any unexpected index, which all fall back to permanent with a
            // null duration.
            default:
                mBgvPermanent.setColor(getContext().getColor(R.color.cFD085E));
                mTvPermanent.setTextColor(getContext().getColor(R.color.white));
                mTvPermanent.setTypeface(Typeface.DEFAULT_BOLD);
                duration = null;
                break;
        }
    }
}
