package startup;

import android.os.SystemClock;

import log.Logger;

/**
 * Called by the Application once its modules are set up; only the first init counts and records
 * when the startup step ran.
 */
public class StartupManager {

    private static final StartupManager instance = new StartupManager();

    private long startupTime;

    public static StartupManager getInstance() {
        return instance;
    }

    public void init() {
        if (startupTime != 0) {
            return;
        }
        startupTime = SystemClock.elapsedRealtime();
        Logger.info("StartupManager", "[init] at " + startupTime);
    }
}
