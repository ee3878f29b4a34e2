/*
 * Wraps Google Mobile Ads calls in static helpers. newAdRequest builds the default request that
 * both loaders use. showBanner puts a new adaptive banner into a container and loads it.
 * loadInterstitial initializes the SDK and hands a loaded interstitial to an AdLoadListener.
 */
package in.dorlanix.hindi_paheli;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class AdHelper {

    public static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    private static AdSize buildBannerSize(Context context, Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float adWidthPixels = metrics.widthPixels;
        // Converts the screen width from pixels to density-independent units, truncating the
        // result. For example, 1080 px at density 2.75 gives 392, and the adaptive banner size for
        // the current orientation is computed for that width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    // The passed AdView is replaced by a freshly created one.
    public static void showBanner(Context context, Display display, String AD_UNIT_ID,
                                  AdView mAdView, FrameLayout adViewContainer) {
        mAdView = new AdView(context);
        mAdView.setAdUnitId(AD_UNIT_ID);
        // Clearing the container first leaves only the new banner in it, so repeated calls for the
        // same container don't stack banners.
        adViewContainer.removeAllViews();
        adViewContainer.addView(mAdView);
        mAdView.setAdSize(buildBannerSize(context, display));
        mAdView.loadAd(newAdRequest());
    }

    public static void loadInterstitial(Context context, String AD_INTERSTITIAL_ID,
                                        AdHelper.AdLoadListener listener) {
        MobileAds.initialize(context);

        // The listener is called only when a load succeeds; a failed load reports nothing to it.
        InterstitialAd.load(context, AD_INTERSTITIAL_ID, newAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        listener.onAdLoaded(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    public interface AdLoadListener {
        void onAdLoaded(InterstitialAd interstitialAd);
    }
}
