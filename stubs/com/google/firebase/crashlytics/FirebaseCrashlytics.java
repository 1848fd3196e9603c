// Stand-in for Firebase Crashlytics, which needs a Firebase project and Google's servers: it logs
// each exception it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    /**
     * Never fails, unlike the library's getInstance, which throws when no Firebase app is
     * initialised.
     */
    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recorded", throwable);
    }
}
