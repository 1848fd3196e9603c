/*
 * Holds the force-English preference key and reads its boolean through PreferenceUtils.
 */
package dev.seltadex.apps.agallery.util.preferences;

import dev.seltadex.apps.agallery.util.PreferenceUtils;

public class Prefs {

    public static final String FORCE_ENGLISH = "force_english";

    public static boolean isEnglishForced() {
        return PreferenceUtils.getBooleanPreference(FORCE_ENGLISH);
    }
}
