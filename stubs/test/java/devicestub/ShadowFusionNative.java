/*
 * Stand-in for the native library FusionServiceJni, which talks to the device's Wi-Fi chip: a
 * Robolectric shadow of FusionNative (named in robolectric.properties) for the native methods that
 * FusionService reaches, answered by the stand-in FusionDevice.
 */
package devicestub;

import com.zalvidor.fusionservice.FusionNative;

import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(FusionNative.class)
public class ShadowFusionNative {

    @RealObject
    private FusionNative realNative;

    @Implementation
    protected boolean open() {
        ReflectionHelpers.setField(realNative, "context", FusionDevice.get().openContext());
        return true;
    }

    @Implementation
    protected boolean close() {
        ReflectionHelpers.setField(realNative, "context", 0L);
        return true;
    }

    @Implementation
    protected String GetComponentVersion(String component) {
        return FusionDevice.get().componentVersion(component);
    }

    @Implementation
    protected HashMap<String, String> GetAllComponentVersions() {
        return FusionDevice.get().allComponentVersions();
    }

    @Implementation
    protected int getSupportedBands(String country) {
        return FusionDevice.get().supportedBands(country);
    }
}
