/*
 * Wraps the FusionServiceJni native library, which is loaded once when the class initializes; each
 * instance calls open on construction and keeps the address of its native C structure in context,
 * which Java code never sets after it starts at zero.
 */
package com.zalvidor.fusionservice;

import java.util.HashMap;

public class FusionNative {

    static {
        System.loadLibrary("FusionServiceJni");
    }

    private long context = 0;   /**< pointer to private C structure */

    public FusionNative() {
        open();
    }

    @Override
    public void finalize() {
        // A zero context means no native structure is held, so close is skipped then.
        if (context != 0)
            close();
    }

    public long getContext() {
        return this.context;
    }

    public native boolean open();
    public native boolean close();

    public native int[] getChannelListAPI(boolean b5GHz, String country);
    public native int getSupportedBands(String country);
    public native String GetComponentVersion(String Component);
    public native HashMap<String ,String> GetAllComponentVersions();
    public native Country[] getCountryTable();
    public native int StartLogging();
    public native int StopLogging();
}
