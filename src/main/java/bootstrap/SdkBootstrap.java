package bootstrap;

import log.Logger;

/**
 * Run by AppInitializer.initSDK once the SDKs before it are set up; which further SDKs it starts
 * is not in the tree, so it only marks that point of the startup.
 */
public class SdkBootstrap {
    private static boolean done;

    public static void run() {
        if (done) {
            return;
        }
        done = true;
        Logger.info("InitMgr", "[SdkBootstrap] run");
    }
}
