/*
 * Stores the folder the user picked in the default shared preferences, under the TREE_URI key, as
 * the string form of its tree URI.
 */
package dev.seltadex.apps.agallery.data;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import dev.seltadex.apps.agallery.util.PreferenceUtils;

public class StorageHelper {

    public static final String TREE_URI = "tree_uri";

    /**
     * Keeps the folder that the user picked, as a stored setting.
     */
    public static void saveTreeUri(Context context, Uri treeUri) {
        PreferenceUtils.putPreference(PreferenceManager.getDefaultSharedPreferences(context),
                TREE_URI, treeUri.toString());
    }
}
