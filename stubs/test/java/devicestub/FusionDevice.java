/*
 * Stand-in for the device behind FusionService: its vendor Wi-Fi framework and driver (the text
 * commands of WifiManager.fusion*Command, the fusionPersistence* store, setFrequencyBand) and the
 * Wi-Fi chip that the FusionServiceJni library reads. It keeps its state in memory, one device for
 * each application that Robolectric starts, and answers from that state and the call's arguments.
 */
package devicestub;

import android.app.Application;
import android.net.wifi.WifiConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * Answers each text command by splitting it on single spaces and checking the
 * FUSION_SET_/FUSION_GET_ settings before the switch. A bad number or a missing argument becomes
 * FAIL, and intCommand gives -1 for any non-number. A country reaches driverCountry only through
 * FUSION_SET_COUNTRY, then SAVE_CONFIG, then RECONNECT, and reads FAIL while disconnected. Bit i
 * of a channel mask is CHANNELS_5 entry i; each country starts with its full mask, and
 * FUSION_SET_CHMASK refuses other bits. For example, FUSION_GET_CHLIST US marks channels 1 to 11,
 * which are bits 0 to 10, giving 2047. setFrequencyBand ignores persist.
 */
public class FusionDevice {
    private static final String OK = "OK";
    private static final String FAIL = "FAIL";

    /** Channel plans, in the order of the service's getChannelListAPI: bit i of a mask is entry i. */
    private static final int[] CHANNELS_24 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
    private static final int[] CHANNELS_5 = {36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112,
            116, 120, 124, 128, 132, 136, 140, 149, 153, 157, 161, 165};

    /** Switches and values kept by FUSION_SET_<NAME> and read by FUSION_GET_<NAME>. */
    private static final List<String> SETTINGS = List.of("80211D_STATE", "80211D_ON_STRICT_MODE",
            "PREAUTH", "AUTOTIME", "PROFILE_ROAMING", "HFSR", "CCKM", "FT_ENABLE", "FT_RIC_ENABLE",
            "OKC", "PMKID", "80211K", "FIPS", "POWER_SAVE", "POWERSAVE_TYPE", "AP_CHANNEL",
            "AP_TX_POWER", "BANDPREFERENCE");

    /** The regulatory table: country code to its 2.4 GHz and 5 GHz channels. */
    private static final Map<String, int[][]> REGULATORY = new LinkedHashMap<>();
    static {
        REGULATORY.put("US", new int[][] {range(1, 11), CHANNELS_5});
        REGULATORY.put("CA", new int[][] {range(1, 11), new int[] {36, 40, 44, 48, 52, 56, 60, 64,
                100, 104, 108, 112, 116, 132, 136, 140, 149, 153, 157, 161, 165}});
        REGULATORY.put("DE", new int[][] {range(1, 13), new int[] {36, 40, 44, 48, 52, 56, 60, 64,
                100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140}});
        REGULATORY.put("CN", new int[][] {range(1, 13), new int[] {36, 40, 44, 48, 52, 56, 60, 64,
                149, 153, 157, 161, 165}});
        REGULATORY.put("JP", new int[][] {range(1, 13), new int[] {36, 40, 44, 48, 52, 56, 60, 64,
                100, 104, 108, 112, 116, 120, 124, 128, 132, 136, 140}});
        REGULATORY.put("EG", new int[][] {range(1, 13), new int[0]});
    }

    private static Application owner;
    private static FusionDevice current;

    private final Map<String, Integer> settings = new HashMap<>();
    private final Map<String, Integer> channelMasks = new HashMap<>();
    private final Map<String, String> persistence = new HashMap<>();
    private final Map<String, String> componentVersions = new HashMap<>();
    private String country;
    private String savedCountry;
    private String driverCountry;
    private boolean connected = true;
    private boolean logging;
    private StringBuilder log;
    private int frequencyBand;
    private long nextContext = 1;

    private FusionDevice() {
        for (Map.Entry<String, int[][]> entry : REGULATORY.entrySet()) {
            channelMasks.put(entry.getKey(), mask(CHANNELS_5, entry.getValue()[1]));
        }
        persistence.put("AdvancedLogging", "0");
        persistence.put("UserType", "0");
        componentVersions.put("Driver", "4.2.17");
        componentVersions.put("Firmware", "7.35.180.119");
        componentVersions.put("Supplicant", "2.10");
        componentVersions.put("FusionServiceJni", "1.0.3");
    }

    /** The device of the application that Robolectric runs now; a new application boots a new one. */
    public static synchronized FusionDevice get() {
        Application application = RuntimeEnvironment.getApplication();
        if (current == null || owner != application) {
            current = new FusionDevice();
            owner = application;
        }
        return current;
    }

    public synchronized boolean booleanCommand(String command) {
        return !FAIL.equals(run(command));
    }

    public synchronized int intCommand(String command) {
        try {
            return Integer.parseInt(run(command));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public synchronized String stringCommand(String command) {
        return run(command);
    }

    private String run(String command) {
        String[] args = command.split(" ");
        String result;
        try {
            result = execute(args);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            result = FAIL;
        }
        if (logging && !args[0].equals("DELETE_LOG_FILE")) {
            if (log == null) {
                log = new StringBuilder();
            }
            log.append(command).append(" -> ").append(result).append('\n');
        }
        return result;
    }

    private String execute(String[] args) {
        String name = args[0];
        if (name.startsWith("FUSION_SET_") && SETTINGS.contains(name.substring(11))) {
            settings.put(name.substring(11), Integer.parseInt(args[1]));
            return OK;
        }
        if (name.startsWith("FUSION_GET_") && SETTINGS.contains(name.substring(11))) {
            return String.valueOf(settings.getOrDefault(name.substring(11), 0));
        }
        int[][] region;
        switch (name) {
            case "FUSION_SET_COUNTRY":
                if (!REGULATORY.containsKey(args[1])) {
                    return FAIL;
                }
                country = args[1];
                return OK;
            case "FUSION_GET_COUNTRY":
                return country == null ? FAIL : country;
            case "FUSION_GET_DRIVER_COUNTRY":
                return connected && driverCountry != null ? driverCountry : FAIL;
            case "FUSION_GET_ALL_COUNTRIES":
                return String.join(" ", REGULATORY.keySet());
            case "FUSION_GET_CHLIST":
                region = REGULATORY.get(args[1]);
                return String.valueOf(region == null ? 0 : mask(CHANNELS_24, region[0]));
            case "FUSION_GET_CHMASK":
                return String.valueOf(channelMasks.getOrDefault(args[1], 0));
            case "FUSION_SET_CHMASK":
                region = REGULATORY.get(args[1]);
                int channelMask = Integer.parseInt(args[2]);
                if (region == null || (channelMask & ~mask(CHANNELS_5, region[1])) != 0) {
                    return FAIL;
                }
                channelMasks.put(args[1], channelMask);
                return OK;
            case "SAVE_CONFIG":
                savedCountry = country;
                return OK;
            case "AP_SCAN":
            case "BSS_FLUSH":
                Integer.parseInt(args[1]);
                return OK;
            case "SCAN":
                return OK;
            case "DISCONNECT":
                connected = false;
                return OK;
            case "RECONNECT":
                connected = true;
                driverCountry = savedCountry;
                return OK;
            case "FUSION_START_LOGGING":
                logging = true;
                return OK;
            case "FUSION_STOP_LOGGING":
                logging = false;
                return OK;
            case "DELETE_LOG_FILE":
                if (log == null) {
                    return FAIL;
                }
                log = null;
                return OK;
            default:
                return FAIL;
        }
    }

    public synchronized int persistenceSet(String key, String value) {
        persistence.put(key, value);
        return 0;
    }

    public synchronized String persistenceGet(String key) {
        return persistence.get(key);
    }

    /** Reads a parameter of the saved profile whose quoted SSID is given; null when there is none. */
    public synchronized String profileParam(List<WifiConfiguration> networks, String ssid, String param) {
        for (WifiConfiguration network : networks) {
            if (!ssid.equals(network.SSID)) {
                continue;
            }
            if (param.equals("psk")) {
                return network.preSharedKey;
            }
            if (param.equals("password")) {
                return network.enterpriseConfig.getPassword();
            }
            if (param.startsWith("wep_key")) {
                return network.wepKeys[Integer.parseInt(param.substring(7))];
            }
        }
        return null;
    }

    public synchronized void setFrequencyBand(int band, boolean persist) {
        frequencyBand = band;
    }

    public synchronized int getFrequencyBand() {
        return frequencyBand;
    }

    public synchronized long openContext() {
        return nextContext++;
    }

    public synchronized String componentVersion(String component) {
        return componentVersions.get(component);
    }

    public synchronized HashMap<String, String> allComponentVersions() {
        return new HashMap<>(componentVersions);
    }

    /** The bands that a country allows, as setFrequencyBand takes them: 0 both, 1 5 GHz, 2 2.4 GHz. */
    public synchronized int supportedBands(String code) {
        int[][] region = REGULATORY.get(code);
        if (region == null) {
            return -1;
        }
        if (region[1].length == 0) {
            return 2;
        }
        return region[0].length == 0 ? 1 : 0;
    }

    private static int mask(int[] plan, int[] channels) {
        int mask = 0;
        for (int channel : channels) {
            for (int i = 0; i < plan.length; i++) {
                if (plan[i] == channel) {
                    mask |= 1 << i;
                }
            }
        }
        return mask;
    }

    private static int[] range(int first, int last) {
        int[] channels = new int[last - first + 1];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = first + i;
        }
        return channels;
    }
}
