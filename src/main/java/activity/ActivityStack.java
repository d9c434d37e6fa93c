/*
 * Keeps live activities in creation order in a synchronized linked list. AppContext's lifecycle
 * callbacks fill it through addActivity and empty it through removeActivity. Callers can read the
 * newest entry, look activities up by class or by simple name, or finish groups of them. The
 * singleton registers itself on the default EventBus when it is built. After that, each
 * RefreshEvent, ClickEvent or VersionUpdateEvent finishes every tracked activity except those
 * whose simple name is MainActivity or SplashActivity.
 */
package activity;

import android.app.Activity;
import android.util.Log;

import event.ClickEvent;
import event.RefreshEvent;
import event.VersionUpdateEvent;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class ActivityStack {


    private static final String TAG = "v7.a";
    /**
     * Each single call on this wrapper is synchronized, but the for-each loops below iterate it
     * without taking its lock.
     */
    private        List<Activity>                 activities = Collections.synchronizedList(new LinkedList<Activity>());
    private static volatile ActivityStack instance;

    private ActivityStack() {
        EventBus.getDefault().register(this);
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the constructor (with its EventBus registration) runs at most once.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public Activity getTopActivity() {
        Activity activityResult = null;
        if (null != activities && !activities.isEmpty()) {
            // The last element is the most recently added one; after adding A then B this returns
            // B, and it returns null when the list is empty.
            activityResult = activities.get(activities.size() - 1);
        }
        return activityResult;
    }


    public Activity findActivity(Class<?> cls) {
        if (activities == null) {
            return null;
        }
        for (Activity activity : activities) {
            // Exact class equality, so an instance of a subclass of cls does not match.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 全部finish
     */
    public void finishAll() {
        if (activities == null) {
            return;
        }
        // finish() only asks each activity to close; the clear() below empties the list right
        // away, so a later removeActivity for these activities does nothing.
        for (Activity activity : activities) {
            activity.finish();
            Log.d(TAG, "finish all activity from manager :" + activity.toString());

        }
        activities.clear();
    }

    public Activity getMainActivity() {
        for (Activity activityItem : activities) {
            // Matches on simple name only, so a class called MainActivity in any package is
            // returned.
            if (activityItem.getClass()
                            .getSimpleName()
                            .equals("MainActivity"))
                return activityItem;
        }
        return null;
    }
    public Activity getSplashActivity() {
        for (Activity activityItem : activities) {
            if (activityItem.getClass()
                            .getSimpleName()
                            .equals("SplashActivity"))
                return activityItem;
        }
        return null;
    }
    public List<Activity> getActivities() {
        return activities;
    }

    public Activity getTopActivityLocked() {
        // Holding the list's lock keeps size() and get() consistent; without it a concurrent
        // remove could make the index out of range.
        synchronized (activities) {
            int index = activities.size() - 1;
            if (index < 0) {
                return null;
            }
            return activities.get(index);
        }
    }

    public boolean containsActivity(Class<?> cls) {
        if (null != activities) {
            for (Activity activity : activities) {
                if (activity.getClass()
                                .equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }



    /**
     * 只保留main与splash
     */
    public void finishAllExceptMainAndSplash() {
        // Finished activities stay in the list until their onActivityDestroyed callback calls
        // removeActivity.
        for (Activity activityItem : activities) {
            if (!activityItem.getClass()
                            .getSimpleName()
                            .equals("MainActivity") && !activityItem.getClass()
                            .getSimpleName()
                            .equals("SplashActivity")) {
                activityItem.finish();
            }
        }
    }

    public void removeActivity(Activity act) {
        if (activities != null && !activities.isEmpty() && act != null) {
            // The contains check means an activity that is not tracked is neither removed nor
            // logged; remove drops only the first equal entry.
            if (activities.contains(act)) {
                activities.remove(act);
                Log.d(TAG, "remove activity to manager :" + act.toString());
            }
        }
    }

    public void addActivity(Activity act) {
        if (null == activities) {
            activities = Collections.synchronizedList(new LinkedList<Activity>());
        }
        // PseudoActivity instances are logged and skipped, so no query here ever returns them.
        if ((act instanceof PseudoActivity)) {
            Log.d(TAG, "PseudoActivity not add to manager :" + act.toString()+act.getTaskId());
        } else {
            activities.add(act);
            Log.d(TAG, "add activity to manager :" + act.toString()+act.getTaskId());
        }
    }








    /**
     * ThreadMode.MAIN delivers these events on the main thread, so finish() runs there whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        finishAllExceptMainAndSplash();
    }@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClickEvent event) {
        finishAllExceptMainAndSplash();
    }@Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VersionUpdateEvent event) {
        finishAllExceptMainAndSplash();
    }
}
