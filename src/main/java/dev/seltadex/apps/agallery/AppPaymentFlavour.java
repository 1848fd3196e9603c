/*
 * The free flavour's application base: it creates the app open ad manager when the process starts
 * and keeps a purchase flag that only tests change.
 */
package dev.seltadex.apps.agallery;

import android.app.Application;

import androidx.annotation.VisibleForTesting;

import dev.seltadex.apps.agallery.misc.AppOpenManager;

/**
 * The Application base of the free flavour: there is no billing service in this build, so the app
 * stays unpaid and shows app open ads.
 */
public class AppPaymentFlavour extends Application {

    /**
     * Starts false and nothing here sets it true, so isPurchased reports unpaid unless a test
     * calls setPurchased.
     */
    private static boolean purchased = false;

    /**
     * Time of the last ad load, in milliseconds. AppOpenManager keeps its ads fresh by it.
     */
    public long lastPurchaseCheck;

    AppOpenManager appOpenManager;

    public static boolean isPurchased() {
        return purchased;
    }

    @VisibleForTesting
    static void setPurchased(boolean isPurchased) {
        purchased = isPurchased;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
