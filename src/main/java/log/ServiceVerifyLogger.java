/*
 * Singleton LogAdaptor built with the "ServiceVerifyKit" tag; LogRouter sends its calls here
 * whenever the LogAdaptor class is present.
 */
package log;

import com.huawei.appgallery.log.LogAdaptor;

public class ServiceVerifyLogger extends LogAdaptor {
    public static final ServiceVerifyLogger INSTANCE = new ServiceVerifyLogger();

    private ServiceVerifyLogger() {
        super("ServiceVerifyKit", 1);
    }
}
