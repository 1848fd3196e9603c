/*
 * Drives MainActivity under Robolectric: tests write real files into emulated shared storage,
 * grant or deny storage, then act through dispatched touches and the menu. openGrid and touch are
 * shared with SelectionTest, and touch needs openGrid first, because it finds cells by adapter
 * position in a grid that is loaded and laid out. Activities the app starts are only recorded by
 * the shadow activity, so tests read the recorded Intent and build the viewer from it themselves.
 */
package dev.seltadex.apps.agallery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.common.ImmersiveActivity;
import dev.seltadex.apps.agallery.data.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen as the launcher opens it: storage permission, the media grid with edit mode, the
 * viewer and adding a folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Writes the files under shared storage, grants storage and opens the app until its grid shows.
     */
    static MainActivity openGrid(String... paths) throws Exception {
        // Each file holds its own path as bytes, so none is empty; img2.png, for example, gets 8
        // bytes.
        for (String path : paths) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(path.getBytes());
            }
        }
        // Granting before the activity is built means it finds storage allowed when it starts.
        // Without the grant the activity asks for it instead, as the denied test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The sleep gives work on other threads time, and each idle runs what that work posts to
        // the main thread, for up to 200 rounds of 10 ms (about 2 s). The grid is looked up again
        // each round because it may not exist yet. A timeout does not fail here; the caller's
        // assertions catch it.
        for (int i = 0; i < 200 && (grid == null || grid.getAdapter() == null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            grid = activity.findViewById(R.id.recyclerview);
        }
        // One more idle runs the layout that follows the adapter, so cells exist for
        // findViewByPosition.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Taps or long-presses the centre of the cell at an adapter position. getLeft and getTop are
     * relative to the RecyclerView, which is what receives the events, so the point falls inside
     * the cell. A position that is not laid out gives a null cell and throws.
     */
    static void touch(MainActivity activity, int position, boolean longPress) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        View cell = grid.getLayoutManager().findViewByPosition(position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // Advances the main looper's clock by twice the long-press timeout (800 ms for a 400
            // ms timeout), so the long-press callback posted on down fires before up. Without this
            // the up comes at once and counts as a tap.
            ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L, TimeUnit.MILLISECONDS);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that View posts on up, so its effects show by the time touch returns.
        ShadowLooper.idleMainLooper();
    }

    private static String snackbarText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deniedStorageShowsASnackbarWhoseRetryAsksAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denied result goes back under the same request code, so the activity takes it as the
        // answer to its own request.
        assertEquals(47, request.requestCode);
        activity.onRequestPermissionsResult(47, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("Permission granting failed",
                snackbarText(activity, com.google.android.material.R.id.snackbar_text));
        View retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RETRY", ((TextView) retry).getText().toString());
        retry.performClick();
        // A new request object, again with code 47, proves the retry asked anew rather than the
        // first request being read twice.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(47, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedStorageListsMediaInNaturalOrderAndATapOpensTheViewer() throws Exception {
        // Four files are written but three are listed: notes.txt is not media, while the video in
        // Movies is. img2 comes before img10 by number, where a plain string compare would put
        // img10 first because '1' < '2'.
        MainActivity activity = openGrid("img10.png", "img2.png", "notes.txt", "Movies/clip.mp4");
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.progressContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listContainer).getVisibility());

        String[] expected = {"clip.mp4", "img2.png", "img10.png"};
        for (int position = 0; position < expected.length; position++) {
            touch(activity, position, false);
            // getNextStartedActivity removes the Intent it returns, so each round sees the Intent
            // of its own tap.
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            ImmersiveActivity immersive = Robolectric.buildActivity(ImmersiveActivity.class, viewer).setup().get();
            Toolbar toolbar = immersive.findViewById(R.id.toolbar);
            assertEquals(expected[position], toolbar.getTitle().toString());
        }
    }

    @Test
    public void longPressEntersEditModeAndBackLeavesIt() throws Exception {
        MainActivity activity = openGrid("img1.png", "img2.png");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        touch(activity, 0, true);
        // With edit mode on, a plain tap adds to the selection instead of opening the viewer.
        touch(activity, 1, false);
        assertEquals("2 selected", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_delete));

        // The first back only leaves edit mode, restoring the title and swapping delete for add
        // folder; only the second back finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals("AGallery", toolbar.getTitle().toString());
        assertNull(toolbar.getNavigationIcon());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_add_folder));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedFolderIsSavedReadableAfterRestartAndConfirmed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_add_folder);
        // The picker is only recorded, so receiveResult below plays the user's choice back to the
        // activity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());

        Uri folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(folder));
        ShadowLooper.idleMainLooper();
        assertEquals(folder.toString(), PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(StorageHelper.TREE_URI, null));
        // Listing and opening the folder's media after a restart needs read access kept too.
        UriPermission kept = activity.getContentResolver().getPersistedUriPermissions().get(0);
        assertTrue(kept.isReadPermission() && kept.isWritePermission());
        assertEquals("Folder added", snackbarText(activity, com.google.android.material.R.id.snackbar_text));
    }
}
