/*
 * Builds a fixed chain of startup tasks once and runs it on demand. Each task starts the next only
 * through its completion callback.
 */
package app.startup;

import log.Logger;
import com.sysavik.module_main.main.task.FirstRecommendTask;
import com.sysavik.module_main.main.task.InitTask;
import com.sysavik.module_main.main.task.MainTask;
import com.sysavik.module_main.main.task.OverrideLoginPageTask;
import com.sysavik.module_main.main.task.SplashSkipTask;
import com.sysavik.module_main.main.task.UpdatePageTask;

public class AppInitializer {
    private MainTask taskChain;
    private static AppInitializer instance;

    private AppInitializer() {
        //创建任务链
        FirstRecommendTask firstRecommendTask = new FirstRecommendTask();
        MainTask splashSkipTask = new SplashSkipTask();
        MainTask updatePageTask = new UpdatePageTask();
        MainTask overrideLoginPageTask = new OverrideLoginPageTask();
        InitTask initTask = new InitTask();

        // Execution order is FirstRecommendTask, SplashSkipTask, UpdatePageTask,
        // OverrideLoginPageTask, then InitTask. Only the singleton constructor builds the chain,
        // so it is built once.
        taskChain = firstRecommendTask;
        taskChain.nextTask = splashSkipTask;
        splashSkipTask.nextTask = updatePageTask;
        updatePageTask.nextTask = overrideLoginPageTask;
        overrideLoginPageTask.nextTask = initTask;
    }

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public void runTasks() {
        // Each call starts again from the head of the chain.
        taskChain.execute(new TaskCallback());
    }

    static class TaskCallback implements MainTask.TaskCallback {

        @Override
        public void onComplete(MainTask nextTask) {
            // Whatever task onComplete receives runs next with a fresh callback; null ends the
            // chain.
            if (nextTask != null)
                nextTask.execute(new TaskCallback());
        }

        @Override
        public void onInterrupt(String message) {
            // Only logs; no further task is started from here.
            Logger.log(AppInitializer.class.getSimpleName(), message);
        }
    }
}
