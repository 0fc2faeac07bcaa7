// A plain stand-in for the ad service's banner ad type; AdManager never hands one out.
package com.bytedance.sdk.openadsdk;

/**
 * A loaded banner ad.
 */
public interface TTNativeExpressAd {

    /** Releases the ad's views and resources. */
    void destroy();
}
