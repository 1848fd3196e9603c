/*
 * Loads, caches and shows a full-screen app-open ad each time the whole process comes to the
 * foreground. The constructor registers for activity callbacks and process lifecycle events; the
 * activity callbacks track the activity the ad is shown over. The process ON_START event calls
 * showAdIfAvailable, which shows a cached ad or starts a new load. A load completes asynchronously
 * in loadCallback, which stores the ad and its load time. Dismissing a shown ad clears it and
 * triggers the next load.
 */
package dev.seltadex.apps.agallery.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dev.seltadex.apps.agallery.AppPaymentFlavour;
import dev.seltadex.apps.agallery.util.Utils;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it is shared across instances; it is set true once the ad is on screen and false
     * on dismissal, which stops a second show while one is up.
     */
    private static boolean isShowingAd = false;
    private AppOpenAd appOpenAd = null;
    /**
     * The activity the ad is shown over, updated on start and resume.
     */
    private Activity currentActivity;
    private final AppPaymentFlavour application;

    public AppOpenManager(AppPaymentFlavour application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * On success it keeps the ad and stamps application.lastPurchaseCheck with the load time in
     * milliseconds, which isAdLoadedWithin measures against; a failed load leaves appOpenAd
     * unchanged.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback =
            new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    application.lastPurchaseCheck = new Date().getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Ads are off on television devices.
     */
    public static boolean isAdsDisabled(Context context){
        return Utils.isTelevision(context);
    }

    /**
     * With hours = 1 the limit is 3,600,000 ms: an ad loaded 59 minutes ago gives 3,540,000 and
     * passes, while one loaded 61 minutes ago gives 3,660,000 and fails.
     */
    private boolean isAdLoadedWithin(long hours) {
        long dateDifference = (new Date()).getTime() - application.lastPurchaseCheck;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }

    /**
     * Asynchronous, so the ad is not ready when this returns; the result arrives in loadCallback.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * An ad counts only if ads are allowed, one is held and it was loaded within the last hour; an
     * older ad is reported unavailable and loadAd then requests a fresh one.
     */
    public boolean isAdAvailable() {
        return shouldShowAds() && (appOpenAd != null && isAdLoadedWithin(1));
    }

    /**
     * False on a television or once the app is purchased.
     */
    public boolean shouldShowAds() {
        return !isAdsDisabled(application.getApplicationContext()) && !AppPaymentFlavour.isPurchased();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Clears the reference when any activity is destroyed, so a later show needs a fresh start or
     * resume.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * Runs when the app as a whole enters the foreground, not for each activity; dispatch comes
     * through AppOpenManager_LifecycleAdapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public void showAdIfAvailable() {
        // Every path that does not show an ad calls loadAd, so a show attempt always either
        // displays the ad or prepares the next one.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {}

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            // Shown over the last started or resumed activity.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }
}
