package log;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

public class LogRouter {
    public static final LogRouter INSTANCE = new LogRouter();

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private boolean useLogAdaptor;

    private LogRouter() {
        try {
            // Probes whether the adaptor class is present; if it is absent, every method falls
            // back to android.util.Log.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            useLogAdaptor = true;
        } catch (ClassNotFoundException e) {
            useLogAdaptor = false;
        }
    }

    /**
     * 运行报错日志
     *
     * @param tag tag
     * @param msg msg
     */
    public void error(String tag, String msg) {
        // Each method picks its target from the same flag, so all levels go to the same place.
        if (useLogAdaptor) {
            ServiceVerifyLogger.INSTANCE.e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    /**
     * 运行报错日志
     *
     * @param tag tag
     * @param msg msg
     * @param error Throwable
     */
    public void errorWithThrowable(String tag, String msg, Throwable error) {
        if (useLogAdaptor) {
            ServiceVerifyLogger.INSTANCE.e(tag, msg, error);
        } else {
            Log.e(tag, msg, error);
        }
    }

    /**
     * 运行中的关键信息
     *
     * @param tag tag
     * @param msg msg
     */
    public void info(String tag, String msg) {
        if (useLogAdaptor) {
            ServiceVerifyLogger.INSTANCE.i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    /**
     * 运行中需要特别关注的信息
     *
     * @param tag tag
     * @param msg msg
     */
    public void warn(String tag, String msg) {
        if (useLogAdaptor) {
            ServiceVerifyLogger.INSTANCE.w(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

}
