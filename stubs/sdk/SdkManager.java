// A plain stand-in for the ad service's SDK set-up: there is no SDK, so there is nothing to start
// or release.
package sdk;

import android.content.Context;

/**
 * Starts and releases the (absent) ad SDK.
 */
public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up. */
    public void initSdk(Context context) {
    }

    /** Nothing to release. */
    public void releaseSdk() {
    }
}
