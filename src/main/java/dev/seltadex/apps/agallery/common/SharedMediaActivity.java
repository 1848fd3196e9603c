/*
 * Abstract activity that routes storage permission results and lets the user grant access to a
 * folder through the system document-tree picker. pickFolder launches the picker with request code
 * 42. On success, onActivityResult saves the returned tree URI through StorageHelper, takes a
 * persistable read and write grant on it, and shows a confirmation snackbar. Permission results
 * with code 47 go to PermissionUtil, and all other codes go to the superclass.
 */
package dev.seltadex.apps.agallery.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.data.StorageHelper;
import dev.seltadex.apps.agallery.util.PermissionUtil;
import dev.seltadex.apps.agallery.util.Utils;

public abstract class SharedMediaActivity extends BaseActivity {

    private int pickRequestCode = 42;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // storage permission request
            case 47:
                PermissionUtil.onRequestPermissionsResult(this, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // The superclass sees every result first. Cancelled picks and other request codes are then
        // ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
            Uri treeUri = resultData.getData();
            StorageHelper.saveTreeUri(getApplicationContext(), treeUri);
            // Read and write access are persisted.
            int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            // Taking the persistable grant keeps access to the tree after the app restarts, which
            // saving the URI alone would not.
            getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            Utils.showSnackbarResource(this, R.string.add_folder_success);
        }
    }

    /**
     * Opens the system folder picker. Its result comes back to onActivityResult.
     */
    public void pickFolder() {
        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), pickRequestCode);
    }

    public abstract void initStorage();

}
