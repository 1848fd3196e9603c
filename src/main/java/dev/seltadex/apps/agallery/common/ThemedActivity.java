/*
 * Abstract activity base that detects whether night mode is active and styles the toolbar and
 * status bar to match. onCreate applies the default night mode, lets the window draw system bar
 * backgrounds, then records isDarkTheme from the resulting configuration. setContentView later
 * uses that flag to style any view with id toolbar, install it as the action bar and color the
 * status bar. The bar color is the transparent color in dark mode or on a television, and the
 * primary color otherwise.
 */
package dev.seltadex.apps.agallery.common;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.util.ColorPalette;
import dev.seltadex.apps.agallery.util.Utils;

public abstract class ThemedActivity extends AppCompatActivity {
    protected boolean isDarkTheme = false;

    private int getBarColor(){
        if(isDarkTheme) {
            return Utils.getTransparentColor(this);
        } else {
            if(Utils.isTelevision(this)) {
                return Utils.getTransparentColor(this);
            } else {
                return Utils.getPrimaryColor(this);
            }
        }
    }

    private void applyToolbarStyle(Toolbar toolbar){
        if(isDarkTheme) {
            // Dark mode uses a drawable background instead of a flat bar color.
            toolbar.setBackgroundResource(R.drawable.bg_round_solid);
        } else {
            toolbar.setBackgroundColor(getBarColor());
        }
    }

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTransitionName(String transitionName){
    }

    public void applyStatusBarColor(){

        int barColor = getBarColor();
        int statusBarColor = ColorPalette.getStatusBarColor(barColor);
        getWindow().setStatusBarColor(statusBarColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.applyDefaultNightMode();
        // setStatusBarColor only takes effect with this flag. It is added before super.onCreate so
        // it is in place when the window is set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(savedInstanceState);
        // The night mode in effect, as super.onCreate applied it, picks the toolbar style.
        isDarkTheme = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar skip all styling, including the status bar color.
        if (toolbar != null) {
            applyToolbarStyle(toolbar);
            setSupportActionBar(toolbar);
            applyStatusBarColor();
        }
    }
}
