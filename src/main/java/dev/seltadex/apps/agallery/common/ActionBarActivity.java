/*
 * Abstract activity base that applies the default night mode before the themed parent's creation
 * runs. Its other two overrides only delegate to the superclass.
 */
package dev.seltadex.apps.agallery.common;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import dev.seltadex.apps.agallery.util.Utils;

public abstract class ActionBarActivity extends ThemedActivity {

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and ThemedActivity.onCreate calls it again before its own
        // super call.
        Utils.applyDefaultNightMode();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
