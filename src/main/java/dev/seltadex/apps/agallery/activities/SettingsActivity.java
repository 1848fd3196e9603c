/*
 * Turns the stored night mode setting into an AppCompat night mode constant, read through a given
 * context or through the application.
 */
package dev.seltadex.apps.agallery.activities;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import dev.seltadex.apps.agallery.App;

public class SettingsActivity {

    /**
     * Stored as "dark" or "light". Unset follows the system.
     */
    public static final String NIGHT_MODE = "night_mode";

    public static int getNightMode(Context context) {
        String nightMode = PreferenceManager.getDefaultSharedPreferences(context).getString(NIGHT_MODE, "");
        if ("dark".equals(nightMode)) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        } else if ("light".equals(nightMode)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        // An unset value comes back as the empty default and lands here, as does any value other
        // than the two above.
        return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    }

    public static int getDefaultNightMode() {
        // Needs App.onCreate to have stored the instance first.
        return getNightMode(App.getInstance());
    }
}
