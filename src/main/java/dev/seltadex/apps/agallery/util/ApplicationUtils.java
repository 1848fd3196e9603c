/*
 * Reads the installed package's version name through the App instance, which must already be set.
 */
package dev.seltadex.apps.agallery.util;

import android.content.pm.PackageManager;

import dev.seltadex.apps.agallery.App;

public class ApplicationUtils {

    /**
     * The manifest's versionName.
     */
    public static String getAppVersion() {
        App app = App.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string rather than failing when the package lookup throws.
            return "";
        }
    }
}
