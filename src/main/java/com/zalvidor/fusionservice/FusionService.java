/*
 * Runs a bound Android service that lets clients read and change Wi-Fi radio, regulatory and
 * roaming settings through a binder stub. Each call first checks one of three caller permissions.
 * It then turns its arguments into a text command sent through WifiManager's fusion command
 * methods, or it reads persisted values and native component data. onBind fetches the WifiManager
 * that every command path shares, so the stub works only after a client has bound. Most setters
 * follow one order: send the set command, then, only if it succeeds, save the configuration and
 * drop and re-establish the connection so the change takes effect.
 */
package com.zalvidor.fusionservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Anything outside the binder stub stays small: field setup, the WifiManager lookup in onBind, the
 * permission checks and the argument validator.
 */
public class FusionService extends Service{
	/**
	 * The tag is the runtime simple class name, so every log line from the stub carries it.
	 */
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Three permission levels are used: access guards the read methods, change guards the write
	 * methods, and private guards the methods that return stored profile secrets.
	 */
	private final String CHANGE_PERMISSION = Manifest.permission.FUSION_CHANGE;
	/**
	 * Each error string is passed with its permission, so it becomes the message of the
	 * SecurityException thrown on denial.
	 */
	private final String CHANGE_PERMISSION_ERROR = "Not allowed to change fusion configuration";
	private final String ACCESS_PERMISSION = Manifest.permission.FUSION_ACCESS;
	private final String ACCESS_PERMISSION_ERROR = "Not allowed to access fusion configuration";
	private final String PRIVATE_PERMISSION = Manifest.permission.FUSION_PRIVATE;
	private final String PRIVATE_PERMISSION_ERROR = "Only for use by Fusion Internal Applications";

	/**
	 * The system property read by get_country_list; its value is parsed as hexadecimal and matched
	 * against the SKU constants below.
	 */
	private final String PROPERTY_REGIONCODE = "ro.wlan.reg_device_id";
	/**
	 * Only compared in the get_country_list switch; the FCC and ROW pairs and the TC55 value each
	 * select a different pair of resource arrays.
	 */
	private final int TC70_ROW_SKU = 0x4001B000;
	private final int TC70_FCC_SKU = 0x4001B001;
	private final int TC75_ROW_SKU = 0x4001C000;
	private final int TC75_FCC_SKU = 0x4001C001;
	private final int TC55_SKU = 0x4001D000;

	/**
	 * The native helper is created with the service and serves the component version and supported
	 * band queries, which need no WifiManager.
	 */
	private FusionNative mFusionNative = new FusionNative();
	/**
	 * Stays null until onBind runs; every stub method that sends a command depends on it being
	 * set.
	 */
	private WifiManager mWifiManager;

	@Override
	public IBinder onBind(Intent intent) {
		mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return binder;
	}

	/**
	 * enforceCallingOrSelfPermission throws SecurityException when the binder caller (or this
	 * process, if not in a binder call) lacks the permission, so each check must come before any
	 * command is sent.
	 */
	private void enforcePrivatePermission() {
		getApplicationContext().enforceCallingOrSelfPermission(PRIVATE_PERMISSION, PRIVATE_PERMISSION_ERROR);
	}

	private void enforceChangePermission() {
		getApplicationContext().enforceCallingOrSelfPermission(CHANGE_PERMISSION, CHANGE_PERMISSION_ERROR);
	}

	private void enforceAccessPermission() {
		getApplicationContext().enforceCallingOrSelfPermission(ACCESS_PERMISSION, ACCESS_PERMISSION_ERROR);
	}

	/**
	 * Guards values that are appended to space-separated command strings: a space or control
	 * character would split the value into extra command arguments. For example "US" passes, while
	 * "US X" fails at the space. A null value passes and is left to the caller.
	 */
	private static boolean isSingleArgument(String value) {
		if (value == null) {
			return true;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isWhitespace(c) || Character.isISOControl(c)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The stub receives incoming calls. Methods marked synchronized lock the stub object, so they
	 * run one at a time; the unmarked ones do not take that lock.
	 */
	private final IFusionService.Stub binder = new IFusionService.Stub() {
		@Override
		public synchronized String getComponentVersion(String component) {
			enforceAccessPermission();
			// Version queries go to the native helper, not to WifiManager.
			return mFusionNative.GetComponentVersion(component);
		}

		@Override
		public synchronized HashMap<String, String> getAllComponentVersions() {
			enforceAccessPermission();
			return mFusionNative.GetAllComponentVersions();
		}

		@Override
		public synchronized boolean is80211dEnabled() {
			enforceAccessPermission();

			// The driver answers with an integer; only 1 counts as enabled, and any other value,
			// including an error code, reads as false.
			int state = mWifiManager.fusionIntCommand("FUSION_GET_80211D_STATE");
			return state == 1 ? true : false;
		}

		// Applies a regulatory change: saves the configuration, flushes the scan results, scans
		// again and reconnects. The && chain stops at the first step that fails, so for example a
		// failed save skips the flush, scan and reconnect.
		private boolean doconfig() {
			boolean state = saveConfig();
			state = state && mWifiManager.fusionBooleanCommand("BSS_FLUSH 0");
			state = state && mWifiManager.fusionBooleanCommand("SCAN");
			state = state && reconnect();
			return state;
		}

    @Override
		public synchronized boolean is80211dStrictModeEnabled() {
			enforceAccessPermission();

			int state = mWifiManager.fusionIntCommand("FUSION_GET_80211D_ON_STRICT_MODE");
			return state == 1 ? true : false;
    }

		@Override
		public synchronized boolean set80211dEnabled(boolean enable) {
			enforceChangePermission();
			String parameter;
			// Booleans go to the driver as "1" or "0", so enabling sends "FUSION_SET_80211D_STATE
			// 1".
			if (enable)
				parameter = new String("1");
			else
				parameter = new String("0");

			Log.i(TAG, "FUSION_SET_80211D_STATE " + parameter);
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_80211D_STATE " + parameter);
			// 802.11d changes use doconfig, which also flushes and rescans; the return value
			// reports only the set command, because doconfig's result is discarded.
			if (state) {
				doconfig();
				return true;
			} else {
				return false;
			}
		}

		@Override
		public synchronized boolean set80211dStrictModeEnabled(boolean enable) {
			enforceChangePermission();
			String parameter;
			if(enable)
				parameter = new String("1");
			else
				parameter = new String("0");

			Log.i(TAG, "FUSION_SET_80211D_ON_STRICT_MODE " + parameter);
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_80211D_ON_STRICT_MODE " + parameter);
			if(state) {
				// Strict mode only saves and reconnects, without the flush and rescan done for the
				// 802.11d state; the results of both steps are ignored.
				saveConfig();
				reconnect();
				return true;
			} else
				return false;
    }

		@Override
		public synchronized boolean setCountry(String country) {
			enforceChangePermission();
			// Rejecting the country string here keeps it a single argument of FUSION_SET_COUNTRY.
			if (!isSingleArgument(country)) {
				return false;
			}
			Log.i(TAG, "SET country " + country);
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_COUNTRY " + country);
			if(state) {
				doconfig();
				return true;
			} else {
				return false;
			}
		}

		@Override
		public synchronized String getCountry() {
            enforceAccessPermission();
            String countryCode = mWifiManager.fusionStringCommand("FUSION_GET_COUNTRY");
            // A reply of "FAIL", in any letter case, is turned into null, so callers get either a
            // country code or null.
            if (countryCode.equalsIgnoreCase("FAIL")) {
                countryCode = null;
            }
            return countryCode;
		}

		@Override
		public synchronized String getDriverCountry() {
            enforceAccessPermission();
            String countryCode = mWifiManager.fusionStringCommand("FUSION_GET_DRIVER_COUNTRY");
            if (countryCode.equalsIgnoreCase("FAIL")) {
                countryCode = null;
            }
            return countryCode;
		}

		@Override
		public synchronized List<String> getAllCountries() {
            enforceAccessPermission();
            String countries = mWifiManager.fusionStringCommand("FUSION_GET_ALL_COUNTRIES");
            List<String> list = null;
            if (!countries.equalsIgnoreCase("FAIL")) {
                // The reply is a space-separated list, so "US DE JP" becomes three entries;
                // Arrays.asList gives a fixed-size list backed by the split array.
                list = Arrays.asList(countries.split(" "));
            }
            return list;
		}

    @Override
    public Country[] get_country_list() {
        enforceAccessPermission();
        String[] country_names = null;
        String[] country_codes = null;
        Country[] countries = null;
        // The hex region code of the device SKU selects which country list applies
        String regCode = SystemProperties.get(PROPERTY_REGIONCODE);
        // SystemProperties.get returns an empty string when the property is unset, so that case
        // skips the lookup and falls through to the null return.
        if (regCode != null && !regCode.isEmpty()) {
            // The property holds hex digits without a prefix; adding "0x" makes Integer.decode
            // read them as hex, so "4001B001" matches TC70_FCC_SKU. Text that is not valid hex
            // makes decode throw NumberFormatException.
            int regioncode = Integer.decode("0x" + regCode);
            switch (regioncode) {
                case TC70_FCC_SKU:
                case TC75_FCC_SKU:
                    country_names = getResources()
                            .getStringArray(R.array.fusion_fcc_country_names);
                    country_codes = getResources()
                            .getStringArray(R.array.fusion_fcc_country_codes);
                    break;

                case TC70_ROW_SKU:
                case TC75_ROW_SKU:
                    country_names = getResources()
                            .getStringArray(R.array.fusion_row_country_names);
                    country_codes = getResources()
                            .getStringArray(R.array.fusion_row_country_codes);
                    break;

                case TC55_SKU:
                    country_names = getResources()
                            .getStringArray(R.array.fusion_country_names);
                    country_codes = getResources()
                            .getStringArray(R.array.fusion_country_codes);
                    break;
            }
        }
        // A region code that matches no case leaves both arrays null, and empty resource arrays
        // are treated the same way: the caller gets null instead of an empty array.
        if(country_names == null || country_codes == null
            || country_names.length <=0 || country_codes.length <= 0) {
            return null;
        }
        countries = new Country[country_names.length];
        // Names and codes are paired by index, so the two resource arrays for a region must list
        // countries in the same order.
        for(int i = 0; i < country_names.length; ++i) {
            countries[i] = new Country(country_names[i], country_codes[i]);
        }

        return countries;
	}

		// SAVE_CONFIG is sent only if AP_SCAN 1 succeeds, because && short-circuits; the result is
		// true only when both succeed.
		private boolean saveConfig() {
			return mWifiManager.fusionBooleanCommand("AP_SCAN 1") && mWifiManager.fusionBooleanCommand("SAVE_CONFIG");
		}

		private boolean reconnect() {
			// The DISCONNECT result is only logged; the method's result is that of RECONNECT
			// alone, so a failed disconnect followed by a successful reconnect returns true.
			boolean ret = mWifiManager.fusionBooleanCommand("DISCONNECT");
			Log.i(TAG, "disconnect ret " + ret);

			ret = mWifiManager.fusionBooleanCommand("RECONNECT");
			Log.i(TAG, "reconnect ret " + ret);
			return ret;
		}

		@Override
		public int getChannelList(String iso_country_code, int band_2Ghz_5Ghz) {
			enforceAccessPermission();
			// A rejected country code returns 0, the same value as an unknown band selector.
			if (!isSingleArgument(iso_country_code)) {
				return 0;
			}
			// The selector chooses the query: 0 sends FUSION_GET_CHLIST and 1 sends
			// FUSION_GET_CHMASK; the driver's integer reply is returned unchanged.
			if (band_2Ghz_5Ghz == 0) {
				return mWifiManager.fusionIntCommand("FUSION_GET_CHLIST " + iso_country_code);
			} else if (band_2Ghz_5Ghz == 1) {
				return mWifiManager.fusionIntCommand("FUSION_GET_CHMASK " + iso_country_code);
			} else {
				return 0;
			}
		}

		@Override
		public boolean setChannelList(String iso_country_code, int channel_map) {
			enforceChangePermission();
			if (!isSingleArgument(iso_country_code)) {
				return false;
			}
			boolean state = false;
			// The current network id is captured before the mask change so that network can be
			// enabled again after the reconnect; -1 marks that no connection info was available.
			int networkId = -1;
			WifiInfo info = mWifiManager.getConnectionInfo();
			if(info != null) {
				networkId = info.getNetworkId();
			}
			Log.e("Pollux","Fusion Service Channel mask value :"+channel_map);
			// The mask goes to the driver as a decimal number after the country, for example
			// "FUSION_SET_CHMASK US 2047".
			state = mWifiManager.fusionBooleanCommand("FUSION_SET_CHMASK " + iso_country_code + " " + Integer.toString(channel_map));
			if (state) {
				saveConfig();
				reconnect();
				if (networkId != -1) {
					// Passing false as the second argument enables this network without disabling
					// the others.
					mWifiManager.enableNetwork(networkId, false);
				}
				return true;
			}
			return false;
		}

		@Override
		public synchronized int[] getChannelListAPI(boolean is2ghz, String iso_country_code) {
		    enforceAccessPermission();
			int[] ch_list;
			if (is2ghz) {
			    ch_list = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
			} else {
			    ch_list = new int[] {36, 40, 44, 48, 52, 56, 60, 64, 100, 104, 108, 112, 116, 120, 124, 128,
			                         132, 136, 140, 149, 153, 157, 161, 165};
			}
			return ch_list;
		}

		@Override
		public void setFrequencyBand(int band) {
			enforceChangePermission();
			mWifiManager.setFrequencyBand(band, true);
			saveConfig();
			reconnect();
		}

		@Override
		public synchronized int getSupportedBandForCountry(String country) {
			enforceAccessPermission();
			return mFusionNative.getSupportedBands(country);
		}

		@Override
		public synchronized boolean isPreauthEnabled() {
			enforceAccessPermission();
			int state = mWifiManager.fusionIntCommand("FUSION_GET_PREAUTH");
			Log.e(TAG, "preauth status" + state);
			return state == 1 ? true : false;
		}

		@Override
		public synchronized boolean setPreauthEnabled(boolean enable) {
			// Like the other boolean setters below, this returns true as soon as the set command
			// succeeds; the results of saveConfig and reconnect are ignored.
			enforceChangePermission();
			String parameter;
			if(enable)
				parameter = new String("1");
			else
				parameter = new String("0");

			Log.i(TAG, "FUSION_SET_PREAUTH " + parameter);
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_PREAUTH " + parameter);
			if(state) {
				saveConfig();
				reconnect();
				return true;
			} else
				return false;
		}

		@Override
		public synchronized boolean isAutotimeEnabled() {
			enforceAccessPermission();
			int state = mWifiManager.fusionIntCommand("FUSION_GET_AUTOTIME");
			Log.e(TAG, "autotime status" + state);
			return state == 1 ? true : false;
		}

		@Override
		public synchronized boolean setAutotimeEnabled(boolean enable) {
			enforceChangePermission();
			String parameter;
			if(enable)
				parameter = new String("1");
			else
				parameter = new String("0");

			Log.i(TAG, "FUSION_SET_AUTOTIME " + parameter);
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_AUTOTIME " + parameter);
			if(state) {
				saveConfig();
				reconnect();
				return true;
			} else
				return false;
		}

		@Override
		public boolean setFusionLogging(boolean enable) {
			// The persisted AdvancedLogging flag is written before the start or stop command and
			// is not rolled back if that command fails; the method returns only the command's
			// status.
			enforceChangePermission();
			boolean status;
			if(enable){
				mWifiManager.fusionPersistenceSet("AdvancedLogging", "1");
				status = mWifiManager.fusionBooleanCommand("FUSION_START_LOGGING");
			} else {
				mWifiManager.fusionPersistenceSet("AdvancedLogging", "0");
				status = mWifiManager.fusionBooleanCommand("FUSION_STOP_LOGGING");
			}
			return status;
		}

		@Override
		public boolean getFusionAdvancedLogging() {
			enforceAccessPermission();
			// Reads the persisted flag written by setFusionLogging; "1" gives true. A missing or
			// non-numeric value makes Integer.parseInt throw NumberFormatException to the caller.
			int logging = Integer.parseInt(mWifiManager.fusionPersistenceGet("AdvancedLogging"));
			Log.e(TAG, "Logging value is : " +logging);
			return logging == 1 ? true : false;
		}

		@Override
		public boolean setUserType(int usertype) {
			enforceChangePermission();
			// fusionPersistenceSet reports success as 0, so any other status becomes false.
			int status = mWifiManager.fusionPersistenceSet("UserType",Integer.toString(usertype));
			return status == 0 ? true : false;
		}

		@Override
		public int getUserType() {
			enforceAccessPermission();
			// Same parsing as getFusionAdvancedLogging: the stored text must be a decimal integer
			// or parseInt throws.
			return Integer.parseInt(mWifiManager.fusionPersistenceGet("UserType"));
		}

		@Override
		public boolean deleteLogFile() {
			enforceChangePermission();
			return mWifiManager.fusionBooleanCommand("DELETE_LOG_FILE");
		}

		@Override
		public boolean setProfileRoamingEnabled(boolean enable) {
			enforceChangePermission();
			String parameter;
			if(enable)
				parameter = new String("1");
			else
				parameter = new String("0");

			Log.i(TAG, "FUSION_PROFILE_ROAMING " + parameter);
			// The log text names FUSION_PROFILE_ROAMING, but the command sent is
			// FUSION_SET_PROFILE_ROAMING.
			boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_PROFILE_ROAMING " + parameter);
			if(state) {
				saveConfig();
				reconnect();
				return true;
			} else
				return false;
		}

		@Override
		public boolean isProfileRoamingEnabled() {
			enforceAccessPermission();
			int state = mWifiManager.fusionIntCommand("FUSION_GET_PROFILE_ROAMING");
			Log.e(TAG, "profile roaming status" + state);
			return state == 1 ? true : false;
		}

        @Override
		public boolean setHFSREnabled(boolean enable) {
            enforceChangePermission();
            String parameter;
            if(enable)
                parameter = new String("1");
            else
                parameter = new String("0");

            Log.i(TAG, "FUSION_SET_HFSR " + parameter);
            boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_HFSR " + parameter);
            if(state) {
                saveConfig();
                reconnect();
                return true;
            }
            else
                return false;
        }

        @Override
    	public boolean isHFSREnabled() {
            enforceAccessPermission();
            int state = mWifiManager.fusionIntCommand("FUSION_GET_HFSR");
            Log.e(TAG, "HFSR status" + state);
            return state == 1 ? true : false;
    	}

        @Override
		public boolean setCCKMEnabled(boolean enable) {
            enforceChangePermission();
            String parameter;
            if(enable)
                parameter = new String("1");
            else
                parameter = new String("0");

            Log.i(TAG, "FUSION_SET_CCKM " + parameter);
            boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_CCKM " + parameter);
            if(state) {
                saveConfig();
                reconnect();
                return true;
            }
            else
                return false;
        }

        @Override
    	public boolean isCCKMEnabled() {
            enforceAccessPermission();
            int state = mWifiManager.fusionIntCommand("FUSION_GET_CCKM");
            Log.e(TAG, "CCKM status" + state);
            return state == 1 ? true : false;
    	}

		@Override
			public boolean setFTEnabled(boolean enable) {
				enforceChangePermission();
                String parameter;
                if(enable)
                    parameter = new String("1");
                else
                    parameter = new String("0");

                Log.i(TAG, "FUSION_SET_FT_ENABLE " + parameter);
                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_FT_ENABLE " + parameter);
                if(state) {
                    saveConfig();
                    reconnect();
                    return true;
                }
                else
                    return false;
        }

		@Override
			public boolean isFTEnabled() {
				enforceAccessPermission();
                int state = mWifiManager.fusionIntCommand("FUSION_GET_FT_ENABLE");
                Log.e(TAG, "FT status" + state);
                return state == 1 ? true : false;
            }

		@Override
			public boolean setFTRICEnabled(boolean enable) {
				enforceChangePermission();
                String parameter;
                if(enable)
                    parameter = new String("1");
                else
                    parameter = new String("0");

                Log.i(TAG, "FUSION_SET_FT_RIC_ENABLE " + parameter);
                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_FT_RIC_ENABLE " + parameter);
                if(state) {
                    saveConfig();
                    reconnect();
                    return true;
                }
                else
                    return false;
        }

		@Override
			public boolean isFTRICEnabled() {
				enforceAccessPermission();
                int state = mWifiManager.fusionIntCommand("FUSION_GET_FT_RIC_ENABLE");
                Log.e(TAG, "FT RIC status" + state);
                return state == 1 ? true : false;
            }

		@Override
			public boolean setOKCEnabled(boolean enable) {
				enforceChangePermission();
                String parameter;
                if(enable)
                    parameter = new String("1");
                else
                    parameter = new String("0");

                Log.i(TAG, "FUSION_SET_OKC " + parameter);
                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_OKC " + parameter);
                if(state) {
                    saveConfig();
                    reconnect();
                    return true;
                }
                else
                    return false;
        }

		@Override
			public boolean isOKCEnabled() {
				enforceAccessPermission();
                int state = mWifiManager.fusionIntCommand("FUSION_GET_OKC");
                Log.e(TAG, "OKC status" + state);
                return state == 1 ? true : false;
            }

		@Override
			public boolean setPMKIDEnabled(boolean enable) {
				enforceChangePermission();
                String parameter;
                if(enable)
                    parameter = new String("1");
                else
                    parameter = new String("0");

                Log.i(TAG, "FUSION_SET_PMKID " + parameter);
                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_PMKID " + parameter);
                if(state) {
                    saveConfig();
                    reconnect();
                    return true;
                }
                else
                    return false;
        }

		@Override
			public boolean isPMKIDEnabled() {
				enforceAccessPermission();
                int state = mWifiManager.fusionIntCommand("FUSION_GET_PMKID");
                Log.e(TAG, "PMKID status" + state);
                return state == 1 ? true : false;
            }

		@Override
			public boolean setPowerSaveMode(int mode) {
				enforceChangePermission();
                String parameter;
                // The mode is sent as its decimal text with no range check; the driver decides
                // whether the value is accepted.
                parameter = Integer.toString(mode);
                Log.i(TAG, "FUSION_SET_POWER_SAVE " + parameter);
                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_POWER_SAVE " + parameter);
                if(state) {
                    saveConfig();
                    reconnect();
                    return true;
                }
                else
                    return false;
		}

		@Override
			public int getPowerSaveMode(){
				enforceAccessPermission();
				int state = mWifiManager.fusionIntCommand("FUSION_GET_POWER_SAVE");
				Log.e(TAG, "POWER_SAVE status" + state);
				// Returned unchanged, so the caller receives whatever integer the driver reports,
				// including an error value.
				return state;
			}

		@Override
			public boolean setFIPSEnabled(boolean enable) {
				enforceChangePermission();
		                String parameter;
		                if(enable)
		                    parameter = new String("1");
		                else
		                    parameter = new String("0");

		                Log.i(TAG, "FUSION_SET_FIPS " + parameter);
		                boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_FIPS " + parameter);
		                if(state) {
		                    saveConfig();
		                    reconnect();
		                    return true;
		                }
		                else
		            return false;
		        }

		@Override
			public boolean isFIPSEnabled() {
				enforceAccessPermission();
		                int state = mWifiManager.fusionIntCommand("FUSION_GET_FIPS");
		                Log.e(TAG, "FIPS status" + state);
		                return state == 1 ? true : false;
		            }
		@Override
			public boolean setAPChannel(int channel) {
				enforceChangePermission();
				String parameter;
				// As with the power save mode, the channel number is passed through without
				// validation.
				parameter = Integer.toString(channel);
				Log.i(TAG, "FUSION_SET_AP_CHANNEL " + parameter);
				boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_AP_CHANNEL " + parameter);
				if(state) {
					saveConfig();
					reconnect();
					return true;
				}
				else
					return false;
			}

		@Override
			public int getAPChannel(){
				enforceAccessPermission();
				int state = mWifiManager.fusionIntCommand("FUSION_GET_AP_CHANNEL");
				Log.e(TAG, "AP CHANNEL " + state);
				return state;
			}

		@Override
			public boolean setAPTXPower(int power) {
				enforceChangePermission();
				String parameter;
				parameter = Integer.toString(power);
				Log.i(TAG, "FUSION_SET_AP_TX_POWER " + parameter);
				boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_AP_TX_POWER " + parameter);
				if(state) {
					saveConfig();
					reconnect();
					return true;
				}
				else
					return false;
			}

		@Override
			public int getAPTXPower(){
				enforceAccessPermission();
				int state = mWifiManager.fusionIntCommand("FUSION_GET_AP_TX_POWER");
				Log.e(TAG, "AP TX POWER CHANNEL " + state);
				return state;
			}

		@Override
			public String getProfilePassword(String ssid) {
				enforcePrivatePermission();
				// The SSID is wrapped in double quotes before the lookup, so MyNet is looked up as
				// "MyNet"; only the retrieval is logged, never the secret.
				String ProfileSSID = "\"" + ssid + "\"";
				String password = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "password");
				Log.e(TAG,"Profile password retrieved");
				return password;
			}

		@Override
			public String getPreSharedKey(String ssid) {
				enforcePrivatePermission();
				String ProfileSSID = "\"" + ssid + "\"";
				String psk = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "psk");
				Log.e(TAG,"Profile psk retrieved");
				return psk;
			}

		@Override
			public String[] getWepKeys(String ssid) {
				enforcePrivatePermission();
				String ProfileSSID = "\"" + ssid + "\"";
				// The four WEP key slots 0 to 3 are each looked up separately; the array always
				// has four entries, whatever each lookup returns.
				String[] wepkeys =  new String[4];
				wepkeys[0] = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "wep_key0");
				wepkeys[1] = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "wep_key1");
				wepkeys[2] = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "wep_key2");
				wepkeys[3] = mWifiManager.fusionPersistenceGetProfileParam(0, ProfileSSID, "wep_key3");
				Log.e(TAG,"Profile wepkeys retrieved");
				return wepkeys;
			}

		public boolean setPowerSaveType(int type) {
			enforceChangePermission();
			Log.e(TAG, "setPowerSaveType " + type);

			boolean ret = mWifiManager.fusionBooleanCommand("FUSION_SET_POWERSAVE_TYPE " + Integer.toString(type));
			// Saving and reconnecting happen only after a successful command, and the returned
			// value is the command's own result.
			if (ret) {
				saveConfig();
				reconnect();
			}
			return ret;
		}

		public int getPowerSaveType() {
			enforceAccessPermission();
			int type = mWifiManager.fusionIntCommand("FUSION_GET_POWERSAVE_TYPE");
			Log.e(TAG, "PowerSaveType " + type);
			return type;
		}

		@Override
			public boolean set80211kEnabled(boolean enable) {
				// The request is logged before the permission check, so denied calls also appear
				// in the log.
				Log.e(TAG, "set80211kEnabled " + enable);
				enforceChangePermission();
				String parameter;
				if(enable)
					parameter = new String("1");
				else
					parameter = new String("0");

				Log.e(TAG, "FUSION_SET_80211K " + parameter);
				boolean state = mWifiManager.fusionBooleanCommand("FUSION_SET_80211K " + parameter);
				if(state) {
					saveConfig();
					reconnect();
					return true;
				} else
					return false;
			}

		public boolean is80211kEnabled() {
			enforceAccessPermission();
			int state = mWifiManager.fusionIntCommand("FUSION_GET_80211K");
			Log.e(TAG, "80211k status" + state);
			return state == 1 ? true : false;
		}

		@Override
			public boolean setBandPreference(int band) {
				// The band preference is logged before the permission check, and it is sent as
				// decimal text without validation.
				Log.e(TAG, "setBandPreference " + band);
				enforceChangePermission();

				boolean ret = mWifiManager.fusionBooleanCommand("FUSION_SET_BANDPREFERENCE " + Integer.toString(band));
				if (ret) {
					saveConfig();
					reconnect();
				}
				return ret;
			}

		@Override
			public int getBandPreference() {
				enforceAccessPermission();
				// The driver's raw integer is returned without conversion, mirroring the value
				// sent by setBandPreference.
				int bandpref = mWifiManager.fusionIntCommand("FUSION_GET_BANDPREFERENCE");
				Log.e(TAG, "BandPreference value" + bandpref);
				return bandpref;
			}
	};
}
