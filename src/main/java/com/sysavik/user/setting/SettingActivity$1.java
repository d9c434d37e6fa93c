/*
 * Click listener for the clear-cache row, attached in SettingActivity.bindClickListeners. It
 * builds a confirmation MessageDialog with cancel and confirm texts. The confirm listener,
 * SettingActivity$1$1, is given this listener so it can reach the activity, and the dialog so it
 * can dismiss it.
 */
package com.sysavik.user.setting;

import android.view.View;

import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.user.R;

class SettingActivity$1 implements View.OnClickListener {
    final SettingActivity settingActivity;
    
    SettingActivity$1(SettingActivity _settingActivity) {
        super();
        this.settingActivity = _settingActivity;
    }
    
    @Override
    public void onClick(View v) {
        final MessageDialog dialog = new MessageDialog(this.settingActivity, this.settingActivity.getString(R.string.dialog_msg_clear_cache));
        dialog.setCancelText(this.settingActivity.getString(R.string.cancel));
        dialog.setConfirmText(this.settingActivity.getString(R.string.confirm));
        dialog.setOnConfirmClickListener(new SettingActivity$1$1(this, dialog));
        dialog.show();
    }
}
