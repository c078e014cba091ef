/*
 * Exercises FusionService through its AIDL interface under Robolectric with DeviceTestRunner, so
 * that the vendor WifiManager calls and the native library calls reach FusionDevice. Before each
 * test, bindAsClient creates the service, binds it and grants the read and change permissions;
 * tests that need other permissions change them on the same application afterwards. Most tests set
 * a value through the interface and read it back, and a few check the device side through
 * FusionDevice.get(). The remote helper wraps the binder so that the last test makes the same
 * calls through Parcel marshalling, as a client in another process would.
 */
package com.zalvidor.fusionservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemProperties;

import devicestub.DeviceTestRunner;
import devicestub.FusionDevice;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(DeviceTestRunner.class)
public class FusionServiceTest {
    private Application application;
    /**
     * Calls through this field run in-process; remoteClientGetsTheSameAnswers uses remote() for
     * the marshalled path.
     */
    private IFusionService service;

    @Before
    public void bindAsClient() {
        application = RuntimeEnvironment.getApplication();
        // Only read and change are granted here, not FUSION_PRIVATE, so the secret getters throw
        // until a test grants that permission itself.
        shadowOf(application).grantPermissions(Manifest.permission.FUSION_ACCESS,
                Manifest.permission.FUSION_CHANGE);
        service = IFusionService.Stub.asInterface(bind());
    }

    private IBinder bind() {
        // create() runs onCreate before onBind, and the binder returned is the one a bound client
        // would receive.
        FusionService fusionService = Robolectric.buildService(FusionService.class).create().get();
        return fusionService.onBind(new Intent(application, FusionService.class));
    }

    /** The binder as another process sees it: no local interface, so asInterface gives the Proxy. */
    private static IFusionService remote(IBinder binder) {
        // asInterface returns a local object only when queryLocalInterface gives one, so answering
        // null forces the generated Proxy, which writes each call into a Parcel and hands it to
        // onTransact below.
        return IFusionService.Stub.asInterface(new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                // Forwards the parcels unchanged to the service's binder, which unmarshals the
                // call and writes the reply that the Proxy then reads.
                return binder.transact(code, data, reply, flags);
            }
        });
    }

    /**
     * Country has no equals, so arrays of it are compared through their names and codes.
     */
    private static String[] names(Country[] countries) {
        return Arrays.stream(countries).map(Country::getName).toArray(String[]::new);
    }

    private static String[] codes(Country[] countries) {
        return Arrays.stream(countries).map(Country::getCode).toArray(String[]::new);
    }

    @Test
    public void countryListFollowsTheSku() throws RemoteException {
        // Each reg_device_id value selects its own country list; for this one the first entry is
        // expected to be the United States.
        SystemProperties.set("ro.wlan.reg_device_id", "4001B001");
        Country[] fcc = service.get_country_list();
        assertEquals("United States", fcc[0].getName());
        assertEquals("US", fcc[0].getCode());
        assertTrue(Arrays.asList(codes(fcc)).contains("CA"));

        SystemProperties.set("ro.wlan.reg_device_id", "4001C000");
        Country[] rest = service.get_country_list();
        assertTrue(Arrays.asList(codes(rest)).contains("DE"));
        assertFalse(Arrays.asList(codes(rest)).contains("US"));
        // Looks Germany up by name and checks its code, which shows that names and codes stay
        // paired within each element.
        assertEquals("DE", rest[Arrays.asList(names(rest)).indexOf("Germany")].getCode());

        SystemProperties.set("ro.wlan.reg_device_id", "4001D000");
        Country[] tc55 = service.get_country_list();
        assertTrue(Arrays.asList(codes(tc55)).containsAll(Arrays.asList("US", "DE")));
        assertEquals("United States", tc55[Arrays.asList(codes(tc55)).indexOf("US")].getName());

        // An id the service does not know gives null rather than an empty array, and so does an
        // empty id.
        SystemProperties.set("ro.wlan.reg_device_id", "4001E000");
        assertNull(service.get_country_list());
        SystemProperties.set("ro.wlan.reg_device_id", "");
        assertNull(service.get_country_list());
    }

    @Test
    public void callsWithoutThePermissionAreRefused() {
        // Only the read permission is denied, so both reads must fail, and getCountry must fail
        // with the read message.
        shadowOf(application).denyPermissions(Manifest.permission.FUSION_ACCESS);
        SecurityException read = assertThrows(SecurityException.class, () -> service.getCountry());
        assertTrue(read.getMessage().contains("Not allowed to access fusion configuration"));
        assertThrows(SecurityException.class, () -> service.get_country_list());

        shadowOf(application).grantPermissions(Manifest.permission.FUSION_ACCESS);
        // With read access back but change denied, a write fails with its own message, which shows
        // that the two permissions are checked separately.
        shadowOf(application).denyPermissions(Manifest.permission.FUSION_CHANGE);
        SecurityException write = assertThrows(SecurityException.class, () -> service.setCountry("US"));
        assertTrue(write.getMessage().contains("Not allowed to change fusion configuration"));
    }

    @Test
    public void componentVersionsComeFromTheNativeLibrary() throws RemoteException {
        Map<?, ?> versions = service.getAllComponentVersions();
        // Requiring more than one entry makes the loop compare several single lookups, not just
        // one.
        assertTrue(versions.size() > 1);
        for (Map.Entry<?, ?> entry : versions.entrySet()) {
            assertEquals(entry.getValue(), service.getComponentVersion((String) entry.getKey()));
        }
        assertNull(service.getComponentVersion("NoSuchComponent"));
    }

    @Test
    public void switches80211dAreKept() throws RemoteException {
        assertFalse(service.is80211dEnabled());
        assertTrue(service.set80211dEnabled(true));
        assertTrue(service.set80211dStrictModeEnabled(true));
        assertTrue(service.is80211dEnabled());
        assertTrue(service.is80211dStrictModeEnabled());

        // Clearing strict mode leaves 802.11d on, so the two switches are kept apart.
        assertTrue(service.set80211dStrictModeEnabled(false));
        assertTrue(service.is80211dEnabled());
        assertFalse(service.is80211dStrictModeEnabled());
        assertTrue(service.set80211dEnabled(false));
        assertFalse(service.is80211dEnabled());
    }

    @Test
    public void countryIsSetAndAppliedByTheDriver() throws RemoteException {
        // A fresh device has no country, so both the stored country and the driver country read
        // null.
        assertNull(service.getCountry());
        assertNull(service.getDriverCountry());
        List<?> all = service.getAllCountries();
        assertTrue(all.containsAll(Arrays.asList("US", "DE", "JP")));

        assertTrue(service.setCountry("DE"));
        assertEquals("DE", service.getCountry());
        // getDriverCountry reports what the driver applied, so this match shows that setCountry
        // pushed the change through to the driver and did not only store it.
        assertEquals("DE", service.getDriverCountry());
        assertTrue(service.setCountry("JP"));
        assertEquals("JP", service.getDriverCountry());

        // Unknown codes are refused, and so are values that carry a space or a newline, since a
        // second word would reach the device's space-separated command text as another command;
        // after all three refusals the country is still JP.
        assertFalse(service.setCountry("XX"));
        assertFalse(service.setCountry("US SAVE_CONFIG"));
        assertFalse(service.setCountry("US\n"));
        assertEquals("JP", service.getCountry());
    }

    @Test
    public void channelMasksFollowTheChannelLists() throws RemoteException {
        // getChannelListAPI returns channel numbers in order, and bit i of a getChannelList mask
        // stands for the i-th entry of that list.
        int[] channels24 = service.getChannelListAPI(true, "US");
        int[] channels5 = service.getChannelListAPI(false, "US");
        assertEquals(1, channels24[0]);
        assertEquals(36, channels5[0]);
        // Band 0 is 2.4 GHz. US allows channels 1 to 11, which are bits 0 to 10, so the mask is
        // 0x7ff; DE allows 1 to 13, so the mask is 0x1fff.
        assertEquals(0x7ff, service.getChannelList("US", 0));
        assertEquals(0x1fff, service.getChannelList("DE", 0));
        // On a fresh device the US 5 GHz mask sets a bit for every channel in the list: with n
        // channels that is (1 << n) - 1.
        assertEquals((1 << channels5.length) - 1, service.getChannelList("US", 1));

        // 0xff covers the first eight channels of the 5 GHz list, starting at 36.
        int lowBand = 0xff;
        assertTrue(service.setChannelList("US", lowBand));
        assertEquals(lowBand, service.getChannelList("US", 1));
        // binarySearch finds the index of channel 100 in the sorted list, so this is its bit. CN
        // must refuse a mask that includes it and accept the low-band mask on its own.
        int channel100 = 1 << Arrays.binarySearch(channels5, 100);
        assertFalse(service.setChannelList("CN", lowBand | channel100));
        assertTrue(service.setChannelList("CN", lowBand));
        assertEquals(lowBand, service.getChannelList("CN", 1));

        // Band 2, an unknown code and a code with a space all read as 0, and the code with a space
        // cannot be set either.
        assertEquals(0, service.getChannelList("US", 2));
        assertEquals(0, service.getChannelList("XX", 0));
        assertEquals(0, service.getChannelList("US 0", 1));
        assertFalse(service.setChannelList("US 0", lowBand));
    }

    @Test
    public void bandsAreSetAndWorkedOutPerCountry() throws RemoteException {
        service.setCountry("US");
        // The band is checked on the device, which records what setFrequencyBand passed to it.
        service.setFrequencyBand(1);
        assertEquals(1, FusionDevice.get().getFrequencyBand());
        service.setFrequencyBand(2);
        assertEquals(2, FusionDevice.get().getFrequencyBand());

        // Results use the values that setFrequencyBand takes. US allows both bands (0); EG has no
        // 5 GHz channels and gets 2; an unknown code gives -1.
        assertEquals(0, service.getSupportedBandForCountry("US"));
        assertEquals(2, service.getSupportedBandForCountry("EG"));
        assertEquals(-1, service.getSupportedBandForCountry("XX"));

        assertTrue(service.setBandPreference(1));
        assertEquals(1, service.getBandPreference());
        assertTrue(service.setBandPreference(2));
        assertEquals(2, service.getBandPreference());
    }

    /**
     * Service methods throw RemoteException, a checked exception, so java.util.function types
     * cannot hold them; these two interfaces let the switches be listed as method references.
     */
    private interface Setter {
        boolean set(boolean enabled) throws RemoteException;
    }

    private interface Getter {
        boolean get() throws RemoteException;
    }

    @Test
    public void eachRoamingAndSecuritySwitchKeepsItsOwnValue() throws RemoteException {
        // Each of the eleven switches has its setter and its getter at the same index in the two
        // arrays.
        Setter[] setters = {service::setPreauthEnabled, service::setAutotimeEnabled,
                service::setProfileRoamingEnabled, service::setHFSREnabled, service::setCCKMEnabled,
                service::setFTEnabled, service::setFTRICEnabled, service::setOKCEnabled,
                service::setPMKIDEnabled, service::set80211kEnabled, service::setFIPSEnabled};
        Getter[] getters = {service::isPreauthEnabled, service::isAutotimeEnabled,
                service::isProfileRoamingEnabled, service::isHFSREnabled, service::isCCKMEnabled,
                service::isFTEnabled, service::isFTRICEnabled, service::isOKCEnabled,
                service::isPMKIDEnabled, service::is80211kEnabled, service::isFIPSEnabled};
        // Switches are set in order, so after setter i, switches 0 to i read true and the rest
        // false. For i = 2 (profile roaming) that gives three true and eight false, and a setter
        // that touched another switch would break the pattern.
        for (int i = 0; i < setters.length; i++) {
            assertTrue(setters[i].set(true));
            for (int j = 0; j < getters.length; j++) {
                assertEquals("switch " + j + " after setting " + i, j <= i, getters[j].get());
            }
        }
        // Switches are cleared in the same order, so after clearing i only the switches above i
        // are still on.
        for (int i = 0; i < setters.length; i++) {
            assertTrue(setters[i].set(false));
            for (int j = 0; j < getters.length; j++) {
                assertEquals("switch " + j + " after clearing " + i, j > i, getters[j].get());
            }
        }
    }

    @Test
    public void powerSaveModeAndTypeAreKept() throws RemoteException {
        assertTrue(service.setPowerSaveMode(2));
        assertTrue(service.setPowerSaveType(3));
        assertEquals(2, service.getPowerSaveMode());
        assertEquals(3, service.getPowerSaveType());
        // Setting the mode back to 0 must leave the type at 3, which shows that the mode and the
        // type are stored separately.
        assertTrue(service.setPowerSaveMode(0));
        assertEquals(0, service.getPowerSaveMode());
        assertEquals(3, service.getPowerSaveType());
    }

    @Test
    public void accessPointChannelAndPowerAreKept() throws RemoteException {
        assertTrue(service.setAPChannel(6));
        assertTrue(service.setAPTXPower(15));
        assertEquals(6, service.getAPChannel());
        assertEquals(15, service.getAPTXPower());
        // Changing the channel must leave the transmit power at 15.
        assertTrue(service.setAPChannel(11));
        assertEquals(11, service.getAPChannel());
        assertEquals(15, service.getAPTXPower());
    }

    @Test
    public void loggingSwitchesAndItsLogIsDeleted() throws RemoteException {
        assertFalse(service.getFusionAdvancedLogging());
        // Logging has never been on, so there is no log to delete and deleteLogFile reports false.
        assertFalse(service.deleteLogFile());

        assertTrue(service.setFusionLogging(true));
        assertTrue(service.getFusionAdvancedLogging());
        // Once logging is on a log exists and is deleted once; the second delete finds nothing and
        // reports false.
        assertTrue(service.deleteLogFile());
        assertFalse(service.deleteLogFile());

        assertTrue(service.setFusionLogging(false));
        assertFalse(service.getFusionAdvancedLogging());
    }

    @Test
    public void userTypeIsPersisted() throws RemoteException {
        // A fresh device starts with user type 0.
        assertEquals(0, service.getUserType());
        assertTrue(service.setUserType(2));
        assertEquals(2, service.getUserType());
        assertTrue(service.setUserType(1));
        assertEquals(1, service.getUserType());
    }

    @Test
    public void savedProfileSecretsAreReadBySsid() throws RemoteException {
        WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration office = new WifiConfiguration();
        // The SSID and keys are stored with their quotes, as WifiConfiguration keeps them, while
        // the service is queried with the bare name, so a match depends on the service adding the
        // quotes.
        office.SSID = "\"Office\"";
        office.preSharedKey = "\"office-secret\"";
        wifi.addNetwork(office);
        WifiConfiguration lab = new WifiConfiguration();
        lab.SSID = "\"Lab\"";
        // Index 2 is null, so the comparison also checks that a missing WEP key comes back as null
        // in its place.
        lab.wepKeys = new String[] {"\"key-0\"", "\"key-1\"", null, "\"key-3\""};
        wifi.addNetwork(lab);
        WifiConfiguration corp = new WifiConfiguration();
        corp.SSID = "\"Corp\"";
        corp.enterpriseConfig.setPassword("corp-password");
        wifi.addNetwork(corp);

        // Without FUSION_PRIVATE each secret getter is refused.
        assertThrows(SecurityException.class, () -> service.getPreSharedKey("Office"));
        assertThrows(SecurityException.class, () -> service.getWepKeys("Lab"));
        assertThrows(SecurityException.class, () -> service.getProfilePassword("Corp"));

        shadowOf(application).grantPermissions(Manifest.permission.FUSION_PRIVATE);
        assertEquals("\"office-secret\"", service.getPreSharedKey("Office"));
        assertArrayEquals(lab.wepKeys, service.getWepKeys("Lab"));
        assertEquals("corp-password", service.getProfilePassword("Corp"));

        // An SSID with no saved profile gives null for the key and the password, and an array of
        // four null WEP keys.
        assertNull(service.getPreSharedKey("Elsewhere"));
        assertNull(service.getProfilePassword("Elsewhere"));
        assertArrayEquals(new String[4], service.getWepKeys("Elsewhere"));
    }

    @Test
    public void remoteClientGetsTheSameAnswers() throws RemoteException {
        // Every call on client goes through remote(), so its arguments and results are marshalled.
        IFusionService client = remote(service.asBinder());
        assertFalse(client instanceof IFusionService.Stub);

        SystemProperties.set("ro.wlan.reg_device_id", "4001C000");
        Country[] local = service.get_country_list();
        Country[] received = client.get_country_list();
        assertArrayEquals(names(local), names(received));
        assertArrayEquals(codes(local), codes(received));

        // Maps, lists, int arrays and string arrays must come back equal after marshalling.
        assertEquals(service.getAllComponentVersions(), client.getAllComponentVersions());
        assertEquals(service.getAllCountries(), client.getAllCountries());
        assertArrayEquals(service.getChannelListAPI(false, "US"), client.getChannelListAPI(false, "US"));
        assertArrayEquals(service.getChannelListAPI(true, "US"), client.getChannelListAPI(true, "US"));
        assertEquals(service.getChannelList("DE", 0), client.getChannelList("DE", 0));
        shadowOf(application).grantPermissions(Manifest.permission.FUSION_PRIVATE);
        assertArrayEquals(service.getWepKeys("Office"), client.getWepKeys("Office"));

        // Writes through the client reach the device the same way, and a code with a space is
        // still refused.
        assertTrue(client.setCountry("CA"));
        assertFalse(client.setCountry("C A"));
        assertEquals("CA", client.getDriverCountry());
        client.setFrequencyBand(1);
        assertEquals(1, FusionDevice.get().getFrequencyBand());
        assertTrue(client.setUserType(3));
        assertEquals(3, client.getUserType());

        // Permission checks still apply to marshalled calls.
        shadowOf(application).denyPermissions(Manifest.permission.FUSION_ACCESS);
        assertThrows(SecurityException.class, () -> client.get_country_list());
    }
}
