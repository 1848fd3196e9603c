/*
 * Tests the grid's edit menu on files made by MainActivityTest.openGrid: each test long-presses
 * one cell and taps another to select two, then shares or deletes them. Deletion reports through a
 * ProgressBottomSheet found among the activity's fragments. One test swaps RxJava's io scheduler
 * for a TestScheduler to step deletion by hand, so resetSchedulers must run after every test to
 * keep that hook out of the next.
 */
package dev.seltadex.apps.agallery.activities;

import static dev.seltadex.apps.agallery.activities.MainActivityTest.openGrid;
import static dev.seltadex.apps.agallery.activities.MainActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.progress.ProgressBottomSheet;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing and deleting the grid's selection, from its edit menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * Starts deletion from the edit menu and returns the progress sheet's root view. requireView
     * throws if the sheet has no view yet, and finding no sheet at all fails the test.
     */
    private static View openSheet(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProgressBottomSheet) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no progress sheet");
    }

    @Test
    public void sharingSendsContentUrisOfOneTypeAndWarnsOfMixedTypes() throws Exception {
        MainActivity activity = openGrid("a1.png", "a2.png", "clip.mp4");
        touch(activity, 0, true);
        touch(activity, 1, false);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content://dev.seltadex.apps.agallery.provider/external/a1.png", uris.get(0).toString());
        assertNull(ShadowToast.getLatestToast());

        // In edit mode this tap adds the video to the selection, so sharing now meets images and
        // video together and shows the toast instead.
        touch(activity, 2, false);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals(activity.getString(R.string.msg_mimetype_diff), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingRemovesFilesAndListsTheOnesThatFail() throws Exception {
        MainActivity activity = openGrid("a1.png", "a2.png");
        touch(activity, 0, true);
        touch(activity, 1, false);
        // Removing a1.png behind the app's back, while it is still listed and selected, makes its
        // deletion fail.
        File gone = new File(Environment.getExternalStorageDirectory(), "a1.png");
        assertTrue(gone.delete());
        View sheet = openSheet(activity);
        assertEquals("Deleting", ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        DonutProgress donut = sheet.findViewById(R.id.progressbar);
        // Polls the same way openGrid does, for up to about 2 s, while deletion runs off the main
        // thread, until the donut reaches 100.
        for (int i = 0; i < 200 && donut.getProgress() < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(100, donut.getProgress());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "a2.png").exists());

        RecyclerView errors = sheet.findViewById(R.id.rvErrors);
        assertEquals(1, errors.getAdapter().getItemCount());
        View row = errors.getLayoutManager().findViewByPosition(0);
        assertEquals("Could not delete", ((TextView) row.findViewById(R.id.title)).getText().toString());
        ViewGroup causes = row.findViewById(R.id.causes);
        assertEquals(gone.getPath(), ((TextView) causes.getChildAt(0)).getText().toString());
        // Finished, the grid leaves edit mode.
        assertEquals("AGallery", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void cancelStopsWhatIsLeft() throws Exception {
        MainActivity activity = openGrid("a1.png", "a2.png");
        touch(activity, 0, true);
        touch(activity, 1, false);
        // Installing this after selecting but before the sheet opens means openGrid's loading is
        // unaffected. The io work that deletion schedules then waits for triggerActions.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        View sheet = openSheet(activity);
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        // After one round of due actions the donut shows 50, meaning one of the two files is done,
        // and a1.png is the one removed.
        assertEquals(50, ((DonutProgress) sheet.findViewById(R.id.progressbar)).getProgress());

        sheet.findViewById(R.id.btnDoneCancel).performClick();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        // After cancel, a further round deletes nothing more: a1.png is gone, a2.png stays, and
        // the grid leaves edit mode.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "a1.png").exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "a2.png").exists());
        assertEquals("AGallery", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
