/*
 * Checks the links and Intents that Utils builds, using a MainActivity set up fresh for each test,
 * since JUnit makes a new instance per method. Utils starts activities through that activity and
 * Robolectric only records them, so each test reads the recorded Intent. Opening the store also
 * depends on what the shadow package manager can resolve.
 */
package dev.seltadex.apps.agallery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void storeLinksNameTheAppAndOpenOnlyWhereAStoreIsInstalled() {
        String app = "https://play.google.com/store/apps/details?id=dev.seltadex.apps.agallery";
        assertEquals(app, Utils.getStoreUri().toString());
        // The pro URL is the store URL with ".pro" added to the package id.
        assertEquals(app + ".pro", Utils.getProUpgradeUrl().toString());

        // Clears Intents recorded during setup, so the null below reflects openAppStore alone:
        // with nothing resolving a market link, it starts nothing.
        shadowOf(activity).clearNextStartedActivities();
        Utils.openAppStore(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=dev.seltadex.apps.agallery"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        Utils.openAppStore(activity);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void feedbackMailCarriesSubjectAndAppVersion() {
        Utils.sendFeedback(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail is wrapped in a chooser, and SENDTO with a bare mailto: and no address is
        // answered only by mail apps.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("AGallery Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("AGallery app version v1.0", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void customTabOpensTheUrlInTheAppColours() {
        Utils.openCustomTab(activity, "https://example.org/help");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.org/help", tab.getDataString());
        // Exact equality shows that NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tab.getFlags());
        assertEquals(ContextCompat.getColor(activity, R.color.primary_night_v2),
                tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        Bitmap close = tab.getParcelableExtra(CustomTabsIntent.EXTRA_CLOSE_BUTTON_ICON);
        assertNotNull(close);
    }
}
