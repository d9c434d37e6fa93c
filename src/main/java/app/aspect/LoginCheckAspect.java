/*
 * Keeps one shared instance of a login gate for intercepted calls: a static initializer builds it,
 * and getInstance hands it out or reports why building failed. checkLogin runs the intercepted
 * call only for a logged-in user.
 */
package app.aspect;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import com.sysavik.lib_showme.service.profile.ProfileFlagStore;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

public class LoginCheckAspect {
    public static LoginCheckAspect INSTANCE = null;
    private static Throwable initError;

    static {
        try {
            init();
        } catch (Throwable th) {
            // Storing the error instead of rethrowing it lets class loading finish; getInstance
            // later passes it on as the exception's cause.
            initError = th;
        }
    }

    private static void init() {
        INSTANCE = new LoginCheckAspect();
    }

    public static LoginCheckAspect getInstance() {
        LoginCheckAspect loginCheckAspect = INSTANCE;
        if (loginCheckAspect != null) {
            return loginCheckAspect;
        }
        throw new NoAspectBoundException("com.sysavik.lib_showme.aop.login.LoginCheckAspect", initError);
    }

    // Proceeds when logged in; otherwise opens the login screen unless the flag store blocks it
    public void checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        if (UserProfileCache.getInstance().isLoggedIn()) {
            joinPoint.proceed();
        } else if (ProfileFlagStore.getInstance().isLocked()) {
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/activity").navigation();
        }
    }
}
