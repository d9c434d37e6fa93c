package com.sysavik.module_main.main.task;

import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;
import com.sysavik.module_main.R;

/**
 * Shows the kicked-out dialog once when the profile flag is enabled, and never blocks the chain:
 * callback always moves to nextTask.
 */
public class OverrideLoginPageTask extends MainTask {
    MessageDialog kickoutDialog;

    @Override
    public void execute(MainTask.TaskCallback callback) {
        if (ProfileFlagStore.getInstance().isEnabled()) {
            showKickedOutDialog();
        }
        if (callback != null) {
            callback.onComplete(nextTask);
        }
    }

    /**
     * Flags are cleared before the lock check so a second call, while a dialog is up, only resets
     * state and returns. The lock is set only when a dialog exists, so no further dialog appears
     * until the confirm handler unlocks it.
     */
    void showKickedOutDialog() {
        ProfileFlagStore.getInstance().setEnabled(false);
        ProfileFlagStore.getInstance().setVisible(false);

        if (ProfileFlagStore.getInstance().isLocked()) {
            return;
        }

        if (kickoutDialog == null) {
            if (getMainActivity() != null) {
                // The message uses server time, not device time.
                String date = DateUtils3.formatTime(ServerTimeService.getInstance().getServerTime());
                kickoutDialog = new MessageDialog(getMainActivity(), String.format(getMainActivity().getResources().getString(R.string.user_kicked_out), date));
                kickoutDialog.setCancelable(false);
                kickoutDialog.setConfirmText(getMainActivity().getResources().getString(R.string.know));
                kickoutDialog.hideCancelButton();
                kickoutDialog.setOnConfirmClickListener(new OverrideKickedOutClickListener(this));
                kickoutDialog.show();
            }
        }
        if (kickoutDialog != null) {
            ProfileFlagStore.getInstance().setLocked(true);
        }
        finished = 1;
    }
}
