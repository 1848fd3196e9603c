/*
 * Robolectric tests that start the launcher with native graphics, so views really draw and their
 * pixels can be read. They check the toolbar color, the status bar derived from it and the title.
 * They also check the round solid toolbar under the dark setting and the forced English locale on
 * a French device.
 */
package dev.seltadex.apps.agallery;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dev.seltadex.apps.agallery.activities.MainActivity;
import dev.seltadex.apps.agallery.activities.SettingsActivity;
import dev.seltadex.apps.agallery.util.ColorPalette;
import dev.seltadex.apps.agallery.util.preferences.Prefs;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher as the host starts it. The first test also saves the first screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private MainActivity start() {
        // setup runs create, start, post-create, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensWithStyledToolbar() throws Exception {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        int barColor = ContextCompat.getColor(activity, R.color.primary_night_v2);
        assertEquals(barColor, ((ColorDrawable) toolbar.getBackground()).getColor());
        // The status bar must be ColorPalette's darkened version of the bar color.
        assertEquals(ColorPalette.getStatusBarColor(barColor), activity.getWindow().getStatusBarColor());
        assertEquals("AGallery", toolbar.getTitle().toString());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must exist, relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void darkSettingGivesRoundSolidToolbar() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(SettingsActivity.NIGHT_MODE, "dark").commit();
        Toolbar toolbar = start().findViewById(R.id.toolbar);
        // Under this setting the background is a bitmap, and its top-left pixel must have exactly
        // this value.
        assertEquals(0xFF3A3A44, ((BitmapDrawable) toolbar.getBackground()).getBitmap().getPixel(0, 0));
    }

    @Test
    @Config(qualifiers = "fr")
    public void forcedEnglishOverridesTheDeviceLanguage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Prefs.FORCE_ENGLISH, true).commit();
        // The first locale of the activity's configuration must be English despite the French
        // qualifier.
        assertEquals("en", start().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
