/*
 * Robolectric tests of the app's services as App and AppPaymentFlavour set them up. A helper plays
 * two app starts and collects the first word of each AppOpenAd log line, which the ad tests
 * compare. The analytics and crash tests read the FirebaseAnalytics and FirebaseCrashlytics log
 * tags. After each test the end of the process is mimicked, so static lifecycle state doesn't leak
 * into the next test.
 */
package dev.seltadex.apps.agallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.ProcessLifecycleOwner;

import dev.seltadex.apps.agallery.activities.MainActivity;
import dev.seltadex.apps.agallery.misc.AnalyticsManager;
import dev.seltadex.apps.agallery.misc.CrashReportingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * App open ads over two process starts, analytics and crash reporting, as the app sets them up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    /**
     * The activity the helper leaves running, closed after the test.
     */
    private ActivityController<MainActivity> lastStart;

    /**
     * Ends the app as its process would: ProcessLifecycleOwner is static and outlives each test.
     */
    @After
    public void endTheProcess() {
        // The purchase flag is static, so a test that sets it would otherwise change later tests.
        AppPaymentFlavour.setPurchased(false);
        if (lastStart != null) {
            lastStart.pause().stop().destroy();
            // Idling lets the lifecycle events that follow destroy, some of them posted with a
            // delay, run before the observer is removed.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        App app = (App) RuntimeEnvironment.getApplication();
        // The manager observes ProcessLifecycleOwner; left there, it would hear the next test's
        // starts.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app.appOpenManager);
    }

    /**
     * Starts the app, leaves it and starts it again, as a user would; returns what the ad service
     * was asked to do.
     */
    private List<String> adCallsOverTwoStarts() {
        // The host creates lifecycle-process's provider before the first activity, as a device does.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("dev.seltadex.apps.agallery.lifecycle-process").close();
        // The first start, then leaving the app by pausing and stopping it.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        // ProcessLifecycleOwner reports the process stop only after a delay; idling a second lets
        // it go out before the second start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        lastStart = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAd")) {
            // Only the first word, such as load or show, is kept.
            calls.add(item.msg.split(" ")[0]);
        }
        return calls;
    }

    @Test
    public void firstStartLoadsAnAdAndTheNextShowsIt() {
        List<String> expected = new ArrayList<>();
        expected.add("load");
        expected.add("show");
        // Dismissed, the shown ad makes room for the next.
        expected.add("load");
        assertEquals(expected, adCallsOverTwoStarts());
        // The second call, the show, must name the activity it appeared over.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAd").get(1).msg.endsWith("over MainActivity"));
    }

    @Test
    public void noAdIsShownOnATelevision() {
        // Robolectric's UiModeManager keeps its own mode type: the television qualifier leaves it.
        UiModeManager uiModeManager = (UiModeManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.UI_MODE_SERVICE);
        // Set before the starts so the ad manager sees a television.
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(!adCallsOverTwoStarts().contains("show"));
    }

    @Test
    public void noAdIsShownOncePurchased() {
        AppPaymentFlavour.setPurchased(true);
        assertTrue(!adCallsOverTwoStarts().contains("show"));
    }

    @Test
    public void eventsReachAnalyticsOnceTheAppHasStarted() {
        AnalyticsManager.logEvent("grid", "opened");
        assertEquals("grid=opened", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void loggedExceptionsReachCrashReportingUnlessNotDebug() {
        Exception recorded = new IllegalStateException("recorded");
        Exception dropped = new IllegalStateException("dropped");
        CrashReportingManager.logException(recorded);
        // With false, this exception must not be recorded.
        CrashReportingManager.logExceptionIf(dropped, false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals(1, logs.size());
        // The very exception object, not a copy, reaches the log.
        assertSame(recorded, logs.get(0).throwable);
    }
}
