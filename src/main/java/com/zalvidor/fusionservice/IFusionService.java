/*
 * Declares a Binder IPC contract for a Wi-Fi and radio settings service and carries both ends of
 * it: Stub runs inside the service, Proxy runs in client processes. A client gets an
 * IFusionService from Stub.asInterface; if the binder lives in another process, each call goes
 * through Proxy, which writes an interface token and the arguments into a Parcel and sends them
 * under a fixed transaction code. Stub.onTransact matches that code, checks the token, reads the
 * arguments in the same order, calls the concrete implementation and writes back a no-exception
 * header and the result. Both sides must agree on codes, argument order and value encoding, with
 * booleans sent as ints.
 */
package com.zalvidor.fusionservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every method can throw RemoteException because any call may cross a process boundary; on the
 * client side the exception comes from the binder transport or is rethrown from the reply.
 */
public interface IFusionService
  extends IInterface
{
  /**
   * Returns the service's boolean outcome; over the wire it travels as an int where any nonzero
   * value reads as true.
   */
  public abstract boolean deleteLogFile()
    throws RemoteException;
  
  public abstract int getAPChannel()
    throws RemoteException;
  
  public abstract int getAPTXPower()
    throws RemoteException;
  
  /**
   * The map is written with Parcel.writeMap and read back with readHashMap, so a remote caller
   * always receives a HashMap whose keys and values are rebuilt with the Proxy class's loader.
   */
  public abstract Map getAllComponentVersions()
    throws RemoteException;
  
  /**
   * A remote caller receives an ArrayList rebuilt by readArrayList, whatever List type the service
   * returned.
   */
  public abstract List getAllCountries()
    throws RemoteException;
  
  public abstract int getBandPreference()
    throws RemoteException;
  
  /**
   * Arguments go out in declaration order, country code then band, and the stub reads
   * them in that order; the int result is passed back unchanged.
   */
  public abstract int getChannelList(String countryCode, int band)
    throws RemoteException;
  
  /**
   * The boolean is sent as an int, 1 for true and 0 for false, ahead of the country code string,
   * and the result comes back as an int array that can be null if the service returns null.
   */
  public abstract int[] getChannelListAPI(boolean band_2_4_GHz, String countryCode)
    throws RemoteException;
  
  /**
   * The component name and the returned version both travel as strings; a null on either side is
   * carried through as null by the Parcel string methods.
   */
  public abstract String getComponentVersion(String component)
    throws RemoteException;
  
  public abstract String getCountry()
    throws RemoteException;
  
  public abstract String getDriverCountry()
    throws RemoteException;
  
  public abstract boolean getFusionAdvancedLogging()
    throws RemoteException;
  
  public abstract int getPowerSaveMode()
    throws RemoteException;
  
  public abstract int getPowerSaveType()
    throws RemoteException;
  
  /**
   * The SSID goes in as a string and the key comes back as a string exactly as the service returns
   * it, including null.
   */
  public abstract String getPreSharedKey(String profileSSID)
    throws RemoteException;
  
  /**
   * Same wire shape as getPreSharedKey, one string in and one string out, under its own
   * transaction code.
   */
  public abstract String getProfilePassword(String profileSSID)
    throws RemoteException;
  
  /**
   * The country code goes out as a string and the int result is returned as the service produced
   * it, with no mapping on either side.
   */
  public abstract int getSupportedBandForCountry(String countryCode)
    throws RemoteException;
  
  public abstract int getUserType()
    throws RemoteException;
  
  /**
   * The array is sent with writeStringArray and rebuilt with createStringArray, so its length and
   * element order are kept and a null array stays null.
   */
  public abstract String[] getWepKeys(String profileSSID)
    throws RemoteException;
  
  /**
   * Elements are written as typed Parcelables and rebuilt on the client through Country.CREATOR,
   * so Country must stay Parcelable with matching write and read code.
   */
  public abstract Country[] get_country_list()
    throws RemoteException;
  
  public abstract boolean is80211dEnabled()
    throws RemoteException;
  
  public abstract boolean is80211dStrictModeEnabled()
    throws RemoteException;
  
  public abstract boolean is80211kEnabled()
    throws RemoteException;
  
  public abstract boolean isAutotimeEnabled()
    throws RemoteException;
  
  public abstract boolean isCCKMEnabled()
    throws RemoteException;
  
  public abstract boolean isFIPSEnabled()
    throws RemoteException;
  
  public abstract boolean isFTEnabled()
    throws RemoteException;
  
  public abstract boolean isFTRICEnabled()
    throws RemoteException;
  
  public abstract boolean isHFSREnabled()
    throws RemoteException;
  
  public abstract boolean isOKCEnabled()
    throws RemoteException;
  
  public abstract boolean isPMKIDEnabled()
    throws RemoteException;
  
  public abstract boolean isPreauthEnabled()
    throws RemoteException;
  
  public abstract boolean isProfileRoamingEnabled()
    throws RemoteException;
  
  /**
   * Like every boolean setter here, the flag is sent as 1 or 0 and the service's boolean answer
   * comes back as an int that is read as true when nonzero.
   */
  public abstract boolean set80211dEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean set80211dStrictModeEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean set80211kEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setAPChannel(int channel)
    throws RemoteException;
  
  public abstract boolean setAPTXPower(int power)
    throws RemoteException;
  
  public abstract boolean setAutotimeEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setBandPreference(int type)
    throws RemoteException;
  
  public abstract boolean setCCKMEnabled(boolean enabled)
    throws RemoteException;
  
  /**
   * The country code is written before the int mask; the service reads them in that order and its
   * boolean answer is returned as 1 or 0.
   */
  public abstract boolean setChannelList(String countryCode, int chmask)
    throws RemoteException;
  
  /**
   * The country string is the only argument; the boolean reply follows the same 1 or 0 encoding as
   * the other setters.
   */
  public abstract boolean setCountry(String country)
    throws RemoteException;
  
  public abstract boolean setFIPSEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setFTEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setFTRICEnabled(boolean enabled)
    throws RemoteException;
  
  /**
   * The only method with no return value; the reply still carries the exception header, so a
   * failure on the service side still reaches the caller.
   */
  public abstract void setFrequencyBand(int band)
    throws RemoteException;
  
  public abstract boolean setFusionLogging(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setHFSREnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setOKCEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setPMKIDEnabled(boolean enabled)
    throws RemoteException;
  
  /**
   * The mode int is passed through unchanged; the reply is a boolean encoded as an int.
   */
  public abstract boolean setPowerSaveMode(int mode)
    throws RemoteException;
  
  public abstract boolean setPowerSaveType(int type)
    throws RemoteException;
  
  public abstract boolean setPreauthEnabled(boolean enabled)
    throws RemoteException;
  
  public abstract boolean setProfileRoamingEnabled(boolean enabled)
    throws RemoteException;
  
  /**
   * The int is forwarded as is and the boolean outcome returns as 1 or 0.
   */
  public abstract boolean setUserType(int value)
    throws RemoteException;
  
  /**
   * Service-side base class: the service subclasses Stub and implements the interface methods, and
   * incoming transactions are decoded in onTransact and sent to those methods.
   */
  public static abstract class Stub
    extends Binder
    implements IFusionService
  {
    /**
     * Interface token written first by every Proxy call and checked by every stub case; both sides
     * use this same string, so changing it on one side alone makes every call fail the token
     * check.
     */
    private static final String DESCRIPTOR = "com.zalvidor.fusionservice.IFusionService";
    /**
     * Transaction codes, one per method; the same number must be the case label in onTransact and
     * the first argument to transact in the matching Proxy method, for example 7 for setCountry on
     * both sides, or a call would run a different method.
     */
    static final int TRANSACTION_deleteLogFile = 25;
    static final int TRANSACTION_getAPChannel = 45;
    static final int TRANSACTION_getAPTXPower = 47;
    static final int TRANSACTION_getAllComponentVersions = 2;
    static final int TRANSACTION_getAllCountries = 10;
    static final int TRANSACTION_getBandPreference = 56;
    static final int TRANSACTION_getChannelList = 11;
    static final int TRANSACTION_getChannelListAPI = 13;
    static final int TRANSACTION_getComponentVersion = 1;
    static final int TRANSACTION_getCountry = 8;
    static final int TRANSACTION_getDriverCountry = 9;
    static final int TRANSACTION_getFusionAdvancedLogging = 22;
    static final int TRANSACTION_getPowerSaveMode = 41;
    static final int TRANSACTION_getPowerSaveType = 52;
    static final int TRANSACTION_getPreSharedKey = 49;
    static final int TRANSACTION_getProfilePassword = 48;
    static final int TRANSACTION_getSupportedBandForCountry = 16;
    static final int TRANSACTION_getUserType = 24;
    static final int TRANSACTION_getWepKeys = 50;
    static final int TRANSACTION_get_country_list = 14;
    static final int TRANSACTION_is80211dEnabled = 3;
    static final int TRANSACTION_is80211dStrictModeEnabled = 4;
    static final int TRANSACTION_is80211kEnabled = 54;
    static final int TRANSACTION_isAutotimeEnabled = 20;
    static final int TRANSACTION_isCCKMEnabled = 31;
    static final int TRANSACTION_isFIPSEnabled = 43;
    static final int TRANSACTION_isFTEnabled = 33;
    static final int TRANSACTION_isFTRICEnabled = 35;
    static final int TRANSACTION_isHFSREnabled = 29;
    static final int TRANSACTION_isOKCEnabled = 37;
    static final int TRANSACTION_isPMKIDEnabled = 39;
    static final int TRANSACTION_isPreauthEnabled = 17;
    static final int TRANSACTION_isProfileRoamingEnabled = 27;
    static final int TRANSACTION_set80211dEnabled = 5;
    static final int TRANSACTION_set80211dStrictModeEnabled = 6;
    static final int TRANSACTION_set80211kEnabled = 53;
    static final int TRANSACTION_setAPChannel = 44;
    static final int TRANSACTION_setAPTXPower = 46;
    static final int TRANSACTION_setAutotimeEnabled = 21;
    static final int TRANSACTION_setBandPreference = 55;
    static final int TRANSACTION_setCCKMEnabled = 30;
    static final int TRANSACTION_setChannelList = 12;
    static final int TRANSACTION_setCountry = 7;
    static final int TRANSACTION_setFIPSEnabled = 42;
    static final int TRANSACTION_setFTEnabled = 32;
    static final int TRANSACTION_setFTRICEnabled = 34;
    static final int TRANSACTION_setFrequencyBand = 15;
    static final int TRANSACTION_setFusionLogging = 19;
    static final int TRANSACTION_setHFSREnabled = 28;
    static final int TRANSACTION_setOKCEnabled = 36;
    static final int TRANSACTION_setPMKIDEnabled = 38;
    static final int TRANSACTION_setPowerSaveMode = 40;
    static final int TRANSACTION_setPowerSaveType = 51;
    static final int TRANSACTION_setPreauthEnabled = 18;
    static final int TRANSACTION_setProfileRoamingEnabled = 26;
    static final int TRANSACTION_setUserType = 23;
    
    /**
     * Registering this object under the descriptor is what lets queryLocalInterface find it later,
     * so same-process callers get the object itself rather than a Proxy.
     */
    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }
    
    /**
     * Turns a binder received from elsewhere, such as a service connection, into a usable
     * IFusionService, choosing between a direct reference and a Proxy.
     */
    public static IFusionService asInterface(IBinder obj)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // use.
      if (obj == null) {
        return null;
      }
      // Returns the object registered by the Stub constructor only when the binder belongs to this
      // process; for a binder from another process it returns null.
      IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
      // In the same process the Stub itself is returned and calls become plain Java calls with no
      // parceling, so arguments and results are not copied through a Parcel.
      if (localInterface != null && localInterface instanceof IFusionService) {
        return (IFusionService)localInterface;
      }
      // Only reached for binders from another process, or ones whose local interface is not an
      // IFusionService; every call on the Proxy then becomes a transaction.
      return new Proxy(obj);
    }
    
    /**
     * The Stub is its own binder, which is what the service hands out to clients.
     */
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Runs for each incoming transaction, on a binder thread in the service process, so the
     * implementation methods it calls can be entered from several threads at once.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Each case must read arguments in exactly the order the matching Proxy method wrote them,
      // then write the exception header before the result, because the Proxy reads in that same
      // order.
      switch (code)
      {
      // Unknown codes are handed to Binder.onTransact, which handles standard platform codes and
      // returns false for anything else.
      default: 
        return super.onTransact(code, data, reply, flags);
      case INTERFACE_TRANSACTION: 
        // Answers the descriptor query without a token check, letting callers learn which
        // interface this binder implements.
        reply.writeString(DESCRIPTOR);
        return true;
      case TRANSACTION_getComponentVersion: 
      {
        // Throws SecurityException when the caller's token differs from the descriptor, so a
        // parcel built for another interface never reaches the implementation.
        data.enforceInterface(DESCRIPTOR);
        String component = data.readString();
        // The implementation runs only after all arguments are read; if it throws, no reply header
        // is written here and the exception is handled by the binder layer.
        String version = getComponentVersion(component);
        // Written before every result so the Proxy's readException finds a header first; leaving
        // it out would make the Proxy read the result as the header.
        reply.writeNoException();
        reply.writeString(version);
        return true;
      }
      case TRANSACTION_getAllComponentVersions: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The map goes out with writeMap, which the client reads back as a HashMap.
        Map versions = getAllComponentVersions();
        reply.writeNoException();
        reply.writeMap(versions);
        return true;
      }
      case TRANSACTION_is80211dEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = is80211dEnabled();
        reply.writeNoException();
        // Booleans travel as ints: true becomes 1 and false 0, which the Proxy turns back with a
        // nonzero test.
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_is80211dStrictModeEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = is80211dStrictModeEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_set80211dEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Any nonzero int means true, so a caller that sent 1, or even 2, enables the setting and
        // only 0 disables it.
        boolean enabled = data.readInt() != 0;
        boolean result = set80211dEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_set80211dStrictModeEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = set80211dStrictModeEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setCountry: 
      {
        data.enforceInterface(DESCRIPTOR);
        // A null country string from the caller arrives here as null and is handed to setCountry
        // unchanged.
        String country = data.readString();
        boolean result = setCountry(country);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getCountry: 
      {
        data.enforceInterface(DESCRIPTOR);
        String country = getCountry();
        reply.writeNoException();
        reply.writeString(country);
        return true;
      }
      case TRANSACTION_getDriverCountry: 
      {
        data.enforceInterface(DESCRIPTOR);
        String country = getDriverCountry();
        reply.writeNoException();
        reply.writeString(country);
        return true;
      }
      case TRANSACTION_getAllCountries: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The list is written with writeList, so its elements must be types that Parcel can write
        // generically.
        List countries = getAllCountries();
        reply.writeNoException();
        reply.writeList(countries);
        return true;
      }
      case TRANSACTION_getChannelList: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The string is read before the int to mirror Proxy.getChannelList, which writes country
        // code then band.
        String countryCode = data.readString();
        int band = data.readInt();
        int result = getChannelList(countryCode, band);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_setChannelList: 
      {
        data.enforceInterface(DESCRIPTOR);
        String countryCode = data.readString();
        int chmask = data.readInt();
        boolean result = setChannelList(countryCode, chmask);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getChannelListAPI: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Reversed order compared with case 11: the int flag comes first and then the country
        // string, matching Proxy.getChannelListAPI.
        boolean band24GHz = data.readInt() != 0;
        String countryCode = data.readString();
        int[] channels = getChannelListAPI(band24GHz, countryCode);
        reply.writeNoException();
        reply.writeIntArray(channels);
        return true;
      }
      case TRANSACTION_get_country_list: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The array is written as typed Parcelables with the return-value flag set, and the client
        // rebuilds it through Country.CREATOR.
        Country[] countries = get_country_list();
        reply.writeNoException();
        reply.writeTypedArray(countries, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      case TRANSACTION_setFrequencyBand: 
      {
        data.enforceInterface(DESCRIPTOR);
        int band = data.readInt();
        // Void call: after setFrequencyBand returns, only the no-exception header is written and
        // no result follows it.
        setFrequencyBand(band);
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_getSupportedBandForCountry: 
      {
        data.enforceInterface(DESCRIPTOR);
        // One string in and one int out; the int is passed back as the implementation returned it.
        String countryCode = data.readString();
        int result = getSupportedBandForCountry(countryCode);
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_isPreauthEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isPreauthEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setPreauthEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setPreauthEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setFusionLogging: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setFusionLogging(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isAutotimeEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isAutotimeEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setAutotimeEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setAutotimeEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getFusionAdvancedLogging: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = getFusionAdvancedLogging();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setUserType: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The int is read without any range check and the implementation decides what values it
        // accepts.
        int value = data.readInt();
        boolean result = setUserType(value);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getUserType: 
      {
        data.enforceInterface(DESCRIPTOR);
        int result = getUserType();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_deleteLogFile: 
      {
        data.enforceInterface(DESCRIPTOR);
        // No arguments: after the token check the implementation runs and its boolean is sent back
        // as 1 or 0.
        boolean result = deleteLogFile();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setProfileRoamingEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setProfileRoamingEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isProfileRoamingEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isProfileRoamingEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setHFSREnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setHFSREnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isHFSREnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isHFSREnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setCCKMEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setCCKMEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isCCKMEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isCCKMEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setFTEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setFTEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isFTEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isFTEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setFTRICEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setFTRICEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isFTRICEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isFTRICEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setOKCEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setOKCEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isOKCEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isOKCEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setPMKIDEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setPMKIDEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isPMKIDEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isPMKIDEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setPowerSaveMode: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Mode is forwarded as a raw int; its meaning is left wholly to setPowerSaveMode.
        int mode = data.readInt();
        boolean result = setPowerSaveMode(mode);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getPowerSaveMode: 
      {
        data.enforceInterface(DESCRIPTOR);
        int result = getPowerSaveMode();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_setFIPSEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = setFIPSEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_isFIPSEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = isFIPSEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setAPChannel: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Channel and, in case 46, power are forwarded unchecked, so range rules live in the
        // implementation.
        int channel = data.readInt();
        boolean result = setAPChannel(channel);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getAPChannel: 
      {
        data.enforceInterface(DESCRIPTOR);
        int result = getAPChannel();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_setAPTXPower: 
      {
        data.enforceInterface(DESCRIPTOR);
        int power = data.readInt();
        boolean result = setAPTXPower(power);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getAPTXPower: 
      {
        data.enforceInterface(DESCRIPTOR);
        int result = getAPTXPower();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_getProfilePassword: 
      {
        data.enforceInterface(DESCRIPTOR);
        // The SSID selects the profile; the stored password is written back as a string, null
        // included.
        String profileSSID = data.readString();
        String password = getProfilePassword(profileSSID);
        reply.writeNoException();
        reply.writeString(password);
        return true;
      }
      case TRANSACTION_getPreSharedKey: 
      {
        data.enforceInterface(DESCRIPTOR);
        String profileSSID = data.readString();
        String preSharedKey = getPreSharedKey(profileSSID);
        reply.writeNoException();
        reply.writeString(preSharedKey);
        return true;
      }
      case TRANSACTION_getWepKeys: 
      {
        data.enforceInterface(DESCRIPTOR);
        String profileSSID = data.readString();
        // The whole array returned by getWepKeys is written in one call, length first, so the
        // client gets every element in order.
        String[] wepKeys = getWepKeys(profileSSID);
        reply.writeNoException();
        reply.writeStringArray(wepKeys);
        return true;
      }
      case TRANSACTION_setPowerSaveType: 
      {
        data.enforceInterface(DESCRIPTOR);
        int type = data.readInt();
        boolean result = setPowerSaveType(type);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getPowerSaveType: 
      {
        data.enforceInterface(DESCRIPTOR);
        int result = getPowerSaveType();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_set80211kEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean enabled = data.readInt() != 0;
        boolean result = set80211kEnabled(enabled);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_is80211kEnabled: 
      {
        data.enforceInterface(DESCRIPTOR);
        boolean result = is80211kEnabled();
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_setBandPreference: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Type is read as a raw int and the boolean result is encoded as 1 or 0 like every other
        // setter.
        int type = data.readInt();
        boolean result = setBandPreference(type);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      case TRANSACTION_getBandPreference: 
      {
        data.enforceInterface(DESCRIPTOR);
        // Int getters write the value directly, so the client sees exactly what getBandPreference
        // returned.
        int result = getBandPreference();
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      }
    }
    
    /**
     * Client-side view of a remote service: each method packs its arguments, runs a blocking
     * transaction on mRemote and unpacks the reply.
     */
    private static class Proxy
      implements IFusionService
    {
      /**
       * The remote binder every call is sent through; it is set once in the constructor and never
       * changed.
       */
      private IBinder mRemote;
      
      /**
       * Only asInterface creates a Proxy, and only for a binder that is not local to this process.
       */
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      /**
       * Returns the remote binder rather than this Proxy, so callers can link to its death or pass
       * it on.
       */
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public boolean deleteLogFile()
        throws RemoteException
      {
        // Starts false so that a reply int of 0 maps to false; only a nonzero value below flips
        // it.
        boolean result = false;
        // Parcels come from a shared pool and must be returned with recycle; the finally block
        // does that on every path, including when transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must precede all arguments because the stub calls enforceInterface before
          // reading anything else.
          data.writeInterfaceToken(DESCRIPTOR);
          // Code 25 selects case 25 in onTransact; flags 0 makes this a two-way call that blocks
          // until the service has replied.
          this.mRemote.transact(TRANSACTION_deleteLogFile, data, reply, 0);
          // Reads the header written by writeNoException; if the service reported an exception
          // instead, it is rethrown here and the result is never read.
          reply.readException();
          // The stub wrote 1 or 0; any nonzero value is treated as true.
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          // Both Parcels go back to the pool after the return value has been read out, so no data
          // from them is used afterwards.
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getAPChannel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getAPChannel, data, reply, 0);
          reply.readException();
          // The int is returned as received with no decoding, matching case 45, which writes
          // getAPChannel's value directly.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getAPTXPower()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getAPTXPower, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Map getAllComponentVersions()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getAllComponentVersions, data, reply, 0);
          reply.readException();
          // Elements of the map may need class lookup while being read, so the loader that loaded
          // Proxy is passed in.
          ClassLoader classLoader = getClass().getClassLoader();
          // Rebuilt as a new HashMap from the reply, so changes the caller makes to it never reach
          // the service.
          Map versions = reply.readHashMap(classLoader);
          return versions;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public List getAllCountries()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getAllCountries, data, reply, 0);
          reply.readException();
          ClassLoader classLoader = getClass().getClassLoader();
          // Read as an ArrayList with the same class loader; the declared List return type hides
          // the concrete type.
          ArrayList countries = reply.readArrayList(classLoader);
          return countries;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getBandPreference()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Code 56 must stay paired with getBandPreference; the reply is a single int after the
          // header.
          this.mRemote.transact(TRANSACTION_getBandPreference, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getChannelList(String countryCode, int band)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The country code is written before the band; swapping these two lines would make the
          // stub read the int as a string.
          data.writeString(countryCode);
          data.writeInt(band);
          this.mRemote.transact(TRANSACTION_getChannelList, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int[] getChannelListAPI(boolean band_2_4_GHz, String countryCode)
        throws RemoteException
      {
        // Holds the wire form of the boolean flag, 0 unless band_2_4_GHz is true.
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Example: a call with true and a country code writes 1 and then the code, and case 13
          // reads 1, turns it into true and then reads the code.
          if (band_2_4_GHz) {
            value = 1;
          }
          data.writeInt(value);
          data.writeString(countryCode);
          this.mRemote.transact(TRANSACTION_getChannelListAPI, data, reply, 0);
          reply.readException();
          // createIntArray reads a length and then that many ints, returning null when the service
          // wrote a null array.
          int[] channels = reply.createIntArray();
          return channels;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getComponentVersion(String component)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The component name is the single argument and maps to case 1, which reads exactly one
          // string.
          data.writeString(component);
          this.mRemote.transact(TRANSACTION_getComponentVersion, data, reply, 0);
          reply.readException();
          // The version string is returned as sent, so a null version from the service comes back
          // as null.
          String version = reply.readString();
          return version;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getCountry()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getCountry, data, reply, 0);
          reply.readException();
          // Case 8 writes one string after the header, and it is read back here unchanged.
          String country = reply.readString();
          return country;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getDriverCountry()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getDriverCountry, data, reply, 0);
          reply.readException();
          // Same shape as getCountry but under code 9, so the two calls reach different
          // implementation methods.
          String country = reply.readString();
          return country;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean getFusionAdvancedLogging()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getFusionAdvancedLogging, data, reply, 0);
          reply.readException();
          // Decoded the same way as every boolean reply: nonzero becomes true.
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Returns the same descriptor string the Stub registers and checks.
       */
      public String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      
      public int getPowerSaveMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getPowerSaveMode, data, reply, 0);
          reply.readException();
          // Returned unchanged; the meaning of the mode values is set by the service
          // implementation.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getPowerSaveType()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getPowerSaveType, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getPreSharedKey(String profileSSID)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The SSID selects whose key is fetched; code 49 must match case 49, which calls
          // getPreSharedKey.
          data.writeString(profileSSID);
          this.mRemote.transact(TRANSACTION_getPreSharedKey, data, reply, 0);
          reply.readException();
          String preSharedKey = reply.readString();
          return preSharedKey;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getProfilePassword(String profileSSID)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(profileSSID);
          this.mRemote.transact(TRANSACTION_getProfilePassword, data, reply, 0);
          reply.readException();
          // Code 48 reaches getProfilePassword; the reply carries the string exactly as the
          // service returned it.
          String password = reply.readString();
          return password;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getSupportedBandForCountry(String countryCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(countryCode);
          this.mRemote.transact(TRANSACTION_getSupportedBandForCountry, data, reply, 0);
          reply.readException();
          // The supported band comes back as a raw int, read after the exception header.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public int getUserType()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_getUserType, data, reply, 0);
          reply.readException();
          // The user type int is read as written by case 24.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String[] getWepKeys(String profileSSID)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(profileSSID);
          this.mRemote.transact(TRANSACTION_getWepKeys, data, reply, 0);
          reply.readException();
          // Rebuilds the array written by writeStringArray in case 50, with the same length and
          // order.
          String[] wepKeys = reply.createStringArray();
          return wepKeys;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public Country[] get_country_list()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_get_country_list, data, reply, 0);
          reply.readException();
          // Uses Country.CREATOR to rebuild each element; the array keeps the length the service
          // sent.
          Country[] countries = reply.createTypedArray(Country.CREATOR);
          return countries;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean is80211dEnabled()
        throws RemoteException
      {
        // Boolean getters of this shape keep the decoded value in result and return it after the
        // finally block, which works the same as returning inside the try.
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_is80211dEnabled, data, reply, 0);
          reply.readException();
          // Assigned only when readException did not throw; if it throws, the method exits through
          // finally without returning.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        // Reached only after the Parcels are recycled, using the value read before that.
        return result;
      }
      
      public boolean is80211dStrictModeEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_is80211dStrictModeEnabled, data, reply, 0);
          reply.readException();
          // Code 4 pairs with is80211dStrictModeEnabled; reply decoding is the same nonzero test.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean is80211kEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_is80211kEnabled, data, reply, 0);
          reply.readException();
          // Code 54 pairs with is80211kEnabled in the stub.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isAutotimeEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isAutotimeEnabled, data, reply, 0);
          reply.readException();
          // Code 20 reaches isAutotimeEnabled; the int 1 or 0 is turned back into a boolean below.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isCCKMEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isCCKMEnabled, data, reply, 0);
          reply.readException();
          // Code 31 reaches isCCKMEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isFIPSEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isFIPSEnabled, data, reply, 0);
          reply.readException();
          // Code 43 reaches isFIPSEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isFTEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isFTEnabled, data, reply, 0);
          reply.readException();
          // Code 33 reaches isFTEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isFTRICEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isFTRICEnabled, data, reply, 0);
          reply.readException();
          // Code 35 reaches isFTRICEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isHFSREnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isHFSREnabled, data, reply, 0);
          reply.readException();
          // Code 29 reaches isHFSREnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isOKCEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isOKCEnabled, data, reply, 0);
          reply.readException();
          // Code 37 reaches isOKCEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isPMKIDEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isPMKIDEnabled, data, reply, 0);
          reply.readException();
          // Code 39 reaches isPMKIDEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isPreauthEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isPreauthEnabled, data, reply, 0);
          reply.readException();
          // Code 17 reaches isPreauthEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean isProfileRoamingEnabled()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int value;
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          this.mRemote.transact(TRANSACTION_isProfileRoamingEnabled, data, reply, 0);
          reply.readException();
          // Code 27 reaches isProfileRoamingEnabled.
          value = reply.readInt();
          if (value != 0) {
            result = true;
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public boolean set80211dEnabled(boolean enabled)
        throws RemoteException
      {
        // Wire form of the enabled flag; it stays 0 for false and becomes 1 for true.
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Example: set80211dEnabled(true) writes 1, case 5 reads it as true, and if the service
          // answers true the reply int 1 makes this method return true.
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          this.mRemote.transact(TRANSACTION_set80211dEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          // Nonzero reply means the service returned true; 0 means false.
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean set80211dStrictModeEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 6 pairs with set80211dStrictModeEnabled and carries only the flag int.
          this.mRemote.transact(TRANSACTION_set80211dStrictModeEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean set80211kEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 53 pairs with set80211kEnabled.
          this.mRemote.transact(TRANSACTION_set80211kEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setAPChannel(int channel)
        throws RemoteException
      {
        // For the int-argument setters the reply is decoded into result, which starts false.
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The channel int goes out unchanged and case 44 reads it back as is.
          data.writeInt(channel);
          this.mRemote.transact(TRANSACTION_setAPChannel, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setAPTXPower(int power)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Power is sent unchanged under code 46; case 46 passes it straight to setAPTXPower.
          data.writeInt(power);
          this.mRemote.transact(TRANSACTION_setAPTXPower, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setAutotimeEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 21 pairs with setAutotimeEnabled.
          this.mRemote.transact(TRANSACTION_setAutotimeEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setBandPreference(int type)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Type goes out as a raw int under code 55 and case 55 reads it straight into
          // setBandPreference.
          data.writeInt(type);
          this.mRemote.transact(TRANSACTION_setBandPreference, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setCCKMEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 30 pairs with setCCKMEnabled.
          this.mRemote.transact(TRANSACTION_setCCKMEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setChannelList(String countryCode, int chmask)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Country code first, then the mask int, matching the two reads in case 12.
          data.writeString(countryCode);
          data.writeInt(chmask);
          this.mRemote.transact(TRANSACTION_setChannelList, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setCountry(String country)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Country is the single string argument read by case 7.
          data.writeString(country);
          this.mRemote.transact(TRANSACTION_setCountry, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setFIPSEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 42 pairs with setFIPSEnabled.
          this.mRemote.transact(TRANSACTION_setFIPSEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setFTEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 32 pairs with setFTEnabled.
          this.mRemote.transact(TRANSACTION_setFTEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setFTRICEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 34 pairs with setFTRICEnabled.
          this.mRemote.transact(TRANSACTION_setFTRICEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void setFrequencyBand(int band)
        throws RemoteException
      {
        // A reply Parcel is still needed for this void call because it carries the exception
        // header.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(band);
          this.mRemote.transact(TRANSACTION_setFrequencyBand, data, reply, 0);
          // The only thing read back; a service-side exception is rethrown here and otherwise the
          // call just returns.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setFusionLogging(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 19 pairs with setFusionLogging, which case 19 calls with the decoded flag.
          this.mRemote.transact(TRANSACTION_setFusionLogging, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setHFSREnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 28 pairs with setHFSREnabled.
          this.mRemote.transact(TRANSACTION_setHFSREnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setOKCEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 36 pairs with setOKCEnabled.
          this.mRemote.transact(TRANSACTION_setOKCEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setPMKIDEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 38 pairs with setPMKIDEnabled.
          this.mRemote.transact(TRANSACTION_setPMKIDEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setPowerSaveMode(int mode)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Mode is sent raw under code 40; the boolean answer is decoded below.
          data.writeInt(mode);
          this.mRemote.transact(TRANSACTION_setPowerSaveMode, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setPowerSaveType(int type)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Type is sent raw under code 51, which case 51 passes to setPowerSaveType.
          data.writeInt(type);
          this.mRemote.transact(TRANSACTION_setPowerSaveType, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setPreauthEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 18 pairs with setPreauthEnabled.
          this.mRemote.transact(TRANSACTION_setPreauthEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setProfileRoamingEnabled(boolean enabled)
        throws RemoteException
      {
        int value = 0;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (enabled) {
            value = 1;
          }
          data.writeInt(value);
          // Code 26 pairs with setProfileRoamingEnabled.
          this.mRemote.transact(TRANSACTION_setProfileRoamingEnabled, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          if (result != 0) {
            return true;
          }
          return false;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean setUserType(int value)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // The parameter is named value here, so the reply int is held in replyValue to keep the
          // two apart.
          data.writeInt(value);
          this.mRemote.transact(TRANSACTION_setUserType, data, reply, 0);
          reply.readException();
          // Nonzero means case 23 got true from setUserType; 0 leaves result false.
          int replyValue = reply.readInt();
          if (replyValue != 0) {
            result = true;
          }
          return result;
        }
        finally
        {
          // Recycled last, as in every Proxy method, after the reply has been fully read.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
