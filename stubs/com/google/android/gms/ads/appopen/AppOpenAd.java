// Stand-in for Google Mobile Ads' app open ad, an ad service that can't be had here: load hands a
// new ad to the callback, show reports it shown and then dismissed, as a user closing it would.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    private static final String TAG = "AppOpenAd";

    private final String adUnitId;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        Log.i(TAG, "load " + adUnitId + ", orientation " + orientation);
        // Calls onAdLoaded at once on the caller's thread and never onAdFailedToLoad, whereas the
        // library loads over the network and reports later.
        callback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i(TAG, "show " + adUnitId + " over " + activity.getClass().getSimpleName());
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
