/*
 * Checks and requests storage access for an activity that must be a SharedMediaActivity, because
 * success is reported by casting to it and calling initStorage. When both the OS version check and
 * the build flag hold, access is checked through the external-storage-manager status and requested
 * by opening the system settings screen. Otherwise the runtime WRITE_EXTERNAL_STORAGE permission
 * is used. When that request fails, a retry snackbar is shown whose action calls
 * requestStoragePermission again.
 */
package dev.seltadex.apps.agallery.util;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dev.seltadex.apps.agallery.common.SharedMediaActivity;

public class PermissionUtil {

  public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
  /**
   * The requests below send this array, not storagePermission, so changing the public field does
   * not change what is requested.
   */
  private static String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public static boolean hasStoragePermission(Activity activity) {
    if (Utils.isAndroidROrLater() && Utils.isFreeBuild()) {
      return Environment.isExternalStorageManager();
    }
    return ContextCompat.checkSelfPermission(activity, storagePermission)
            == PackageManager.PERMISSION_GRANTED;
  }

  public static void onRequestPermissionsResult(Activity activity,
                                                int[] grantResults){
    // Only the first grant result is read. An empty array, as when the dialog is dismissed, takes
    // the failure branch.
    if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      ((SharedMediaActivity)activity).initStorage();
    } else {
      Utils.showSnackbarWithRetry(activity, "Permission granting failed", new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          requestStoragePermission(activity);
        }
      });
    }
  }

  public static void openAllFilesAccessSettings(Activity activity) {
    // Targets this app's own entry through the "package:" data URI. The fallback intent carries no
    // data, so it can still resolve where the app-specific form does not.
    Intent allFilesAccess = new Intent(ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            .addFlags(FLAG_ACTIVITY_NEW_TASK);
    allFilesAccess.setData(Uri.parse("package:" + activity.getPackageName()));

    Intent allFilesAccessFallback = new Intent(ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            .addFlags(FLAG_ACTIVITY_NEW_TASK);

    if (Utils.isIntentResolvable(activity, allFilesAccess)) {
      activity.startActivity(allFilesAccess);
    } else if (Utils.isIntentResolvable(activity, allFilesAccessFallback)) {
      activity.startActivity(allFilesAccessFallback);
    } else {
      Utils.showSnackbarMessage(activity, "No suitable app found!");
    }
  }

  public static void requestStoragePermission(Activity activity) {

    // If access is already granted, storage is initialised at once and no request is made.
    if (hasStoragePermission(activity)) {
      ((SharedMediaActivity)activity).initStorage();
    } else {
      if (Utils.isAndroidROrLater() && Utils.isFreeBuild()) {
        openAllFilesAccessSettings(activity);
      } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, storagePermission)) {
        Utils.showSnackbarWithRetry(activity, "Storage permissions are needed for Exploring.",
                new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                    ActivityCompat.requestPermissions(activity, storagePermissions, 47);
                  }
                });
      } else {
        ActivityCompat.requestPermissions(activity, storagePermissions, 47);
      }
    }
  }
}
