/*
 * Wraps a static Firebase Analytics handle that must be set by initialize before logEvent does
 * anything.
 */
package dev.seltadex.apps.agallery.misc;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager{

    // ====================Analytics====================
    private static FirebaseAnalytics analytics;
    private static Context context;
    // ====================Analytics====================

    public static void initialize(Context appContext) {
        context = appContext;
        analytics = FirebaseAnalytics.getInstance(appContext);
    }

    /**
     * Both fields are set together in initialize, so this is false only before that call.
     */
    private static boolean isInitialized() {
        return (context != null && analytics != null);
    }

    /**
     * Silently does nothing before initialize, and stores the pair as a user property named by
     * event.
     */
    public static void logEvent(String event, String message) {
        if(!isInitialized()) return;
        analytics.setUserProperty(event, message);
    }
}
