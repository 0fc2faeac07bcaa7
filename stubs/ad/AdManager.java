// A plain stand-in for the ad service: no ad is ever available and nothing is fetched. Every load
// reports a failure (or never becomes ready) so the app goes on without ads.
package ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Ad entry point. Loads fail at once, shows do nothing, containers stay empty.
 */
public final class AdManager {

    /** Splash loading result. */
    public interface SplashLoadListener {
        void onSuccess();

        void onLoadFail();
    }

    /** Splash showing result. */
    public interface SplashShowListener {
        void onShowFail();

        void onAdClose();
    }

    /** Interstitial state. */
    public interface InterstitialListener {
        void onReady();

        void onAdClose();
    }

    /** Banner result. */
    public interface BannerListener {
        void onLoaded(TTNativeExpressAd ad);
    }

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** No splash ad exists: reports onLoadFail at once. */
    public void loadSplash(Activity activity, Object options, SplashLoadListener listener) {
        listener.onLoadFail();
    }

    /** Nothing to personalise. */
    public void setPersonalized(boolean personalized) {
    }

    /** Nothing to preload. */
    public void preloadSplash() {
    }

    /** Nothing to preload. */
    public void preloadInterstitial() {
    }

    /** Leaves the container empty and reports onShowFail at once. */
    public void showSplash(Activity activity, ViewGroup container, SplashShowListener listener) {
        listener.onShowFail();
    }

    /** No interstitial to show. */
    public void showInterstitial(Activity activity, int position) {
    }

    /** Nothing is showing, so nothing to close. */
    public void closeAd() {
    }

    /** An interstitial never becomes ready, so the listener is never called. */
    public void loadInterstitial(Activity activity, int position, InterstitialListener listener) {
    }

    /** No ad to show. */
    public void showAd(Activity activity, int position) {
    }

    /** No banner exists: the container stays empty and the listener is not called. */
    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag,
            BannerListener listener) {
    }
}
