/*
 * Stand-in, compile time only: the device's android.net.wifi.WifiManager, whose vendor Wi-Fi
 * framework adds the fusion* commands and setFrequencyBand(int, boolean) that no Android SDK has.
 * It declares only the members that FusionService, the tests and the stand-ins in stubs/test call;
 * it stays out of the packaged jar, and at run time the platform's own WifiManager is loaded, with
 * the vendor calls routed to the stand-in device (stubs/test, devicestub.DeviceTestRunner).
 */
package android.net.wifi;

import java.util.List;

public class WifiManager {
    public boolean fusionBooleanCommand(String command) { throw new RuntimeException("Stub!"); }
    public int fusionIntCommand(String command) { throw new RuntimeException("Stub!"); }
    public String fusionStringCommand(String command) { throw new RuntimeException("Stub!"); }
    public int fusionPersistenceSet(String key, String value) { throw new RuntimeException("Stub!"); }
    public String fusionPersistenceGet(String key) { throw new RuntimeException("Stub!"); }
    public String fusionPersistenceGetProfileParam(int type, String ssid, String param) { throw new RuntimeException("Stub!"); }
    public void setFrequencyBand(int band, boolean persist) { throw new RuntimeException("Stub!"); }

    public WifiInfo getConnectionInfo() { throw new RuntimeException("Stub!"); }
    public boolean enableNetwork(int netId, boolean attemptConnect) { throw new RuntimeException("Stub!"); }
    public int addNetwork(WifiConfiguration config) { throw new RuntimeException("Stub!"); }
    public List<WifiConfiguration> getConfiguredNetworks() { throw new RuntimeException("Stub!"); }
}
