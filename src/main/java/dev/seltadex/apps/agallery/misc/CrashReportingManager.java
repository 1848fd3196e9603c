/*
 * Static entry point that records caught exceptions through the shared Crashlytics instance.
 */
package dev.seltadex.apps.agallery.misc;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashReportingManager {

    // ====================Crashlytics====================
    public static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public static void logException(Exception exception) {
        logExceptionIf(exception, true);
    }

    /**
     * The flag gates recording; logException always passes true, so it always records.
     */
    public static void logExceptionIf(Exception exception, boolean debug){
        if(debug){
            crashlytics.recordException(exception);
        }
    }
}
