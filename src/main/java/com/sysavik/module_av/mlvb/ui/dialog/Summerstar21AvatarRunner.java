/*
 * Runs one TaskQueue task by binding the avatar resource to a new
 * LiveRoomDialogSummerstar21Avatar. It calls the queue's finisher from the callback given to
 * bindResource, so the queue moves on only after that callback fires.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.lib_showme.service.TaskQueue;

public class Summerstar21AvatarRunner implements TaskQueue.Task2 {
    Summerstar21AvatarResource avatarResource;
    Context context;

    public Summerstar21AvatarRunner(Context context, Summerstar21AvatarResource avatar) {
        this.context = context;
        avatarResource = avatar;
    }

    @Override
    public void run(TaskQueue.Finisher finisher) {
        new LiveRoomDialogSummerstar21Avatar(context).bindResource(avatarResource, di->finisher.finish());
    }
}
