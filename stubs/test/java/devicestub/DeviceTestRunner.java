/*
 * Stand-in for the device's vendor Wi-Fi framework: a Robolectric runner that routes the seven
 * vendor calls of android.net.wifi.WifiManager, which the platform's WifiManager lacks, to the
 * stand-in FusionDevice. Robolectric rewrites those call sites in the instrumented packages
 * (instrumentedPackages in robolectric.properties) to the static methods of WifiManagerInterceptor.
 */
package devicestub;

import android.net.wifi.WifiManager;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

/**
 * Adds WifiManagerInterceptor to the interceptors Robolectric already finds. Rewritten calls to
 * the seven vendor methods then resolve through getMethodHandle to the static method with the same
 * name and call type, receiver first, while handle only throws. Each static method forwards to
 * FusionDevice.get(). The profile lookup ignores its type argument and searches the receiver's
 * getConfiguredNetworks().
 */
public class DeviceTestRunner extends RobolectricTestRunner {

    public DeviceTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
        interceptors.add(new WifiManagerInterceptor());
        return interceptors;
    }

    /** Each vendor method is a static method of the same name here, its receiver first. */
    public static class WifiManagerInterceptor extends Interceptor {
        private static final String WIFI_MANAGER = "android.net.wifi.WifiManager";

        public WifiManagerInterceptor() {
            super(new MethodRef(WIFI_MANAGER, "fusionBooleanCommand"),
                    new MethodRef(WIFI_MANAGER, "fusionIntCommand"),
                    new MethodRef(WIFI_MANAGER, "fusionStringCommand"),
                    new MethodRef(WIFI_MANAGER, "fusionPersistenceSet"),
                    new MethodRef(WIFI_MANAGER, "fusionPersistenceGet"),
                    new MethodRef(WIFI_MANAGER, "fusionPersistenceGetProfileParam"),
                    new MethodRef(WIFI_MANAGER, "setFrequencyBand"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature methodSignature) {
            throw new UnsupportedOperationException(methodSignature.toString());
        }

        @Override
        public MethodHandle getMethodHandle(String methodName, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(WifiManagerInterceptor.class, methodName, type);
        }

        public static boolean fusionBooleanCommand(WifiManager wifi, String command) {
            return FusionDevice.get().booleanCommand(command);
        }

        public static int fusionIntCommand(WifiManager wifi, String command) {
            return FusionDevice.get().intCommand(command);
        }

        public static String fusionStringCommand(WifiManager wifi, String command) {
            return FusionDevice.get().stringCommand(command);
        }

        public static int fusionPersistenceSet(WifiManager wifi, String key, String value) {
            return FusionDevice.get().persistenceSet(key, value);
        }

        public static String fusionPersistenceGet(WifiManager wifi, String key) {
            return FusionDevice.get().persistenceGet(key);
        }

        public static String fusionPersistenceGetProfileParam(WifiManager wifi, int type, String ssid,
                String param) {
            return FusionDevice.get().profileParam(wifi.getConfiguredNetworks(), ssid, param);
        }

        public static void setFrequencyBand(WifiManager wifi, int band, boolean persist) {
            FusionDevice.get().setFrequencyBand(band, persist);
        }
    }
}
