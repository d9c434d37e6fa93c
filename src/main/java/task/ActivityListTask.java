package task;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.bean.ActivityDetail;
import com.sysavik.lib_showme.service.TaskQueue;

import java.util.List;

/** After a login, shows the pages of the activities the server attached to the account (new user, invite). */
public class ActivityListTask implements TaskQueue.Task2 {
    private final List<ActivityDetail> activities;

    public ActivityListTask(List<ActivityDetail> activities) {
        this.activities = activities;
    }

    @Override
    public void run(TaskQueue.Finisher finisher) {
        if (activities != null) {
            for (ActivityDetail activity : activities) {
                if (!TextUtils.isEmpty(activity.getUrl())) {
                    ARouter.getInstance().build("/web/activity").withString("url", activity.getUrl()).navigation();
                }
            }
        }
        finisher.finish();
    }
}
