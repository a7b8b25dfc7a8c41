// Stand-in for the host platform's DispatchServiceHelper: calls a service registered under its name
// in this process.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.service.earlywarn.EarlyWarnService;

public class DispatchServiceHelper {

    private static final Map<String, Object> SERVICES =
            new ConcurrentHashMap<>(Map.of("EarlyWarnService", new EarlyWarnService()));

    private DispatchServiceHelper() {
    }

    /**
     * Lets the host's part register a service, or replace one.
     */
    public static void register(String serviceName, Object service) {
        SERVICES.put(serviceName, service);
    }

    /**
     * Calls the service's public method of that name and number of arguments, by reflection; what the
     * method throws comes through unwrapped.
     */
    public static Object invokeBOSService(String appId, String serviceName, String methodName, Object... paramObjs) {
        Object service = SERVICES.get(serviceName);
        Method method = Arrays.stream(service.getClass().getMethods())
                .filter(m -> m.getName().equals(methodName) && m.getParameterCount() == paramObjs.length)
                .findFirst().orElseThrow(() -> new IllegalArgumentException(serviceName + " has no " + methodName));
        try {
            method.setAccessible(true);
            return method.invoke(service, paramObjs);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
