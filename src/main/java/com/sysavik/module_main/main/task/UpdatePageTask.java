/*
 * Checks for an app update. With no update or an optional update, it may show the kicked-out
 * dialog and then passes nextTask to the callback. A forced update instead clears
 * RouterDispatcher's ready flag and calls onInterrupt, so this task hands on no nextTask.
 * showKickedOutDialog acts only when ProfileFlagStore is enabled. It shares that store's lock with
 * OverrideLoginPageTask, so a dialog from either task blocks a second one.
 */
package com.sysavik.module_main.main.task;

import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.UpdateService;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;
import com.sysavik.module_main.R;
import route.queue.RouterDispatcher;

public class UpdatePageTask extends MainTask {
    MessageDialog kickoutDialog;

    @Override
    public void execute(final MainTask.TaskCallback callback) {
        UpdateService.getInstance().checkUpdate(new UpdateService.UpdateCallback() {
            @Override
            public void onNoUpdate() {
                showKickedOutDialog();
                if (callback != null) {
                    callback.onComplete(nextTask);
                }
            }

            @Override
            public void onOptionalUpdate() {
                showKickedOutDialog();
                if (callback != null) {
                    callback.onComplete(nextTask);
                }
            }

            @Override
            public void onForceUpdate() {
                // Reverses the ready flag that InitTask sets, before the callback is interrupted.
                RouterDispatcher.setReady(false);
                if (callback != null) {
                    callback.onInterrupt("interrupt, because UpdateService is force update");
                }
                finished = 1;
            }
        });
    }

    /**
     * Flags change only while enabled. Enabled and visible are cleared before the lock check, so a
     * call made while a dialog is locked just resets them and returns.
     */
    void showKickedOutDialog() {
        if (ProfileFlagStore.getInstance().isEnabled()) {
            ProfileFlagStore.getInstance().setEnabled(false);
            ProfileFlagStore.getInstance().setVisible(false);

            if (ProfileFlagStore.getInstance().isLocked()) {
                return;
            }

            if (kickoutDialog == null) {
                // With no MainActivity on top, no dialog is shown and the lock stays unset.
                // Enabled has already been cleared, so a later call shows nothing.
                if (getMainActivity() != null) {
                    String date = DateUtils3.formatTime(ServerTimeService.getInstance().getServerTime());
                    kickoutDialog = new MessageDialog(getMainActivity(), String.format(getMainActivity().getResources().getString(R.string.user_kicked_out), date));
                    kickoutDialog.setCancelable(false);
                    kickoutDialog.setConfirmText(getMainActivity().getResources().getString(R.string.know));
                    kickoutDialog.hideCancelButton();
                    kickoutDialog.setOnConfirmClickListener(new UpdateKickedOutClickListener(this));
                    kickoutDialog.show();
                }
            }
            if (kickoutDialog != null) {
                ProfileFlagStore.getInstance().setLocked(true);
            }
            // Set to 1 whenever the enabled branch runs, even if no dialog was shown.
            finished = 1;
        }
    }
}
