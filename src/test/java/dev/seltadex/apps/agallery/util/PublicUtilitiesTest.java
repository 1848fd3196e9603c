/*
 * Exercises the app's shared helpers under Robolectric, each test standing alone: preference
 * storage, showing a dialog, disposables tied to an activity's life, and the text form of an error
 * cause. Where an activity is built, MainActivity serves only as a live context and lifecycle.
 */
package dev.seltadex.apps.agallery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import dev.seltadex.apps.agallery.activities.MainActivity;
import dev.seltadex.apps.agallery.common.DialogFragment;
import dev.seltadex.apps.agallery.progress.ErrorCause;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The public utilities that the app's screens build on.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicUtilitiesTest {

    @Test
    public void preferencesKeepTheTypesTheyStoreAndSkipOthers() {
        PreferenceUtils.setPreference("name", "grid");
        PreferenceUtils.setPreference("flag", true);
        PreferenceUtils.setPreference("tags", Collections.singleton("a"));
        // A double is not a stored type: setPreference skips it without throwing, so "other" never
        // reaches the preferences.
        PreferenceUtils.setPreference("other", 1.5);
        assertEquals("grid", PreferenceUtils.getStringPreference("name"));
        assertTrue(PreferenceUtils.getBooleanPreference("flag"));
        // Reads straight from the default SharedPreferences, which shows that is where
        // setPreference writes.
        assertEquals(Collections.singleton("a"), PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getStringSet("tags", null));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .contains("other"));
        // A key that was never stored reads as an empty string, not null.
        assertEquals("", PreferenceUtils.getStringPreference("missing"));
    }

    @Test
    public void showDialogReturnsTheDialogItShows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = DialogFragment.showDialog(new AlertDialog.Builder(activity).setMessage("m"));
        assertTrue(dialog.isShowing());
        // The returned Dialog is the same instance Robolectric last saw shown, so a caller can
        // keep it and dismiss it.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disposablesEndWithTheirActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Disposable disposable = Disposables.empty();
        controller.get().addDisposable(disposable);
        assertFalse(disposable.isDisposed());
        // Taking the activity through pause, stop and destroy disposes a Disposable that was added
        // after setup.
        controller.pause().stop().destroy();
        assertTrue(disposable.isDisposed());
    }

    @Test
    public void errorCauseOfAPlainThrowableIsItsMessageAndPrintsALineAnEntry() {
        ErrorCause errorCause = ErrorCause.fromThrowable(new IllegalStateException("Copy failed"));
        errorCause.addCause("a.jpg");
        // The message comes first, then each added cause, every entry ending in a newline: "Copy
        // failed\n" and then "a.jpg\n".
        assertEquals("Copy failed\na.jpg\n", errorCause.toString());
    }
}
