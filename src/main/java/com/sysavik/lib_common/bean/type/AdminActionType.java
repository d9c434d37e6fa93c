package com.sysavik.lib_common.bean.type;

import androidx.annotation.StringRes;

import com.sysavik.commonlib.R;

/**
 * Actions a room admin can take on a user or a seat; the names are the server's action codes and
 * each has the label shown in the admin menu.
 */
public enum AdminActionType {
    NO_WORD(R.string.admin_action_no_word),
    ALLOW_WORD(R.string.admin_action_allow_word),
    NO_ADMIT(R.string.admin_action_no_admit),
    REPORT(R.string.admin_action_report),
    USER_BLOCK(R.string.admin_action_user_block),
    SEAT_MUTE_MIC(R.string.admin_action_seat_mute_mic),
    SEAT_UNMUTE_MIC(R.string.admin_action_seat_unmute_mic),
    SEAT_LOCK_MIC(R.string.admin_action_seat_lock_mic),
    SEAT_UNLOCK_MIC(R.string.admin_action_seat_unlock_mic),
    SEAT_HUG_DOWNMIC(R.string.admin_action_seat_hug_downmic),
    PRIVATE_CHAT(R.string.private_chat),
    ADD_ROOM_ADMINISTRATOR(R.string.manage_admin);

    private final int stringRes;

    AdminActionType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    @StringRes
    public int getStringRes() {
        return stringRes;
    }
}
