/*
 * Shows a popup that lists admin actions, one text row per action, inside a container found in the
 * popup layout. Clicking a row closes the popup and then reports that row's action to the
 * registered listener. initViews must bind actionContainer before addActionViews is called. Each
 * call appends rows and removes none, so calling it twice with the same list shows every action
 * twice. measureSpec turns a layout height into a measure spec for sizing the content.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_common.util.UiUtils;
import com.sysavik.lib_common.view.dialog.BasePopupWindow2;
import com.sysavik.showme.av.R;

import java.util.List;

public class ManagerActionPopup extends BasePopupWindow2 {
    /**
     * Stays null until initViews has run, so it is unusable before that.
     */
    LinearLayout actionContainer;

    private ActionListener actionListener;

    public ManagerActionPopup(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_manager;
    }

    @Override
    protected void initViews(View contentView) {
        actionContainer = contentView.findViewById(R.id.action_container);
    }

    // WRAP_CONTENT is measured unbounded, any other value exactly
    public int measureSpec(int height) {
        int heightMode = height == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        // For example, a height of 120 gives an EXACTLY spec of size 120.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(height), heightMode);
    }

    public void addActionViews(List<AdminActionType> list) {
        for (AdminActionType actionType : list) {
            TextView actionText = new TextView(actionContainer.getContext());
            actionText.setText(actionType.getStringRes());
            actionText.setTextColor(UiUtils.getColor(R.color.cFFFFFF));
            // The size is given in pixels because getDimension has already converted the resource
            // to pixels, and treating that value as sp would scale it a second time.
            actionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getDimension(R.dimen.s_12));
            actionText.setGravity(Gravity.CENTER);
            actionText.setMaxLines(1);
            actionText.setEllipsize(TextUtils.TruncateAt.END);
            // The lambda captures the actionType of this pass through the loop, so each row
            // reports its own action.
            actionText.setOnClickListener(v -> onActionClicked(actionType, v));
            // Every row spans the container at a fixed
            // 32dp-resource height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.getDimensionPixelSize(R.dimen.d_32));
            actionContainer.addView(actionText, params);
        }
    }

    private void onActionClicked(AdminActionType actionType, View view) {
        // The popup is always dismissed, and it is dismissed before the listener runs; with no
        // listener set, a click only closes the popup.
        dismiss();
        if (actionListener != null) {
            actionListener.onAction(actionType);
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onAction(AdminActionType adminActionType);
    }
}
