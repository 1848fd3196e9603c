/*
 * The launcher screen: after asking for storage permission it hosts the media grid. The grid
 * drives the toolbar through onEditModeChanged, and the options menu inflates the menu resource it
 * passes. Back presses go to the grid first, and a tapped media opens the full-screen viewer.
 */
package dev.seltadex.apps.agallery.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dev.seltadex.apps.agallery.R;
import dev.seltadex.apps.agallery.common.ImmersiveActivity;
import dev.seltadex.apps.agallery.common.SharedMediaActivity;
import dev.seltadex.apps.agallery.data.Album;
import dev.seltadex.apps.agallery.data.Media;
import dev.seltadex.apps.agallery.fragments.EditModeListener;
import dev.seltadex.apps.agallery.fragments.MediaGridFragment;
import dev.seltadex.apps.agallery.interfaces.MediaClickListener;
import dev.seltadex.apps.agallery.util.PermissionUtil;

import java.util.ArrayList;

public class MainActivity extends SharedMediaActivity implements EditModeListener, MediaClickListener {

    /**
     * Null until initStorage runs, which onBackPressed allows for.
     */
    private MediaGridFragment gridFragment;
    /**
     * The menu the options menu inflates; it starts as the normal menu and each edit mode change
     * replaces it.
     */
    private int menuRes = R.menu.menu_main;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PermissionUtil.requestStoragePermission(this);
    }

    @Override
    public void initStorage() {
        // Each call makes a fresh grid and replaces whatever the container held.
        gridFragment = new MediaGridFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, gridFragment).commit();
    }

    @Override
    public void onEditModeChanged(boolean editMode, int menuRes, int iconRes,
                                  View.OnClickListener iconClickListener, String title) {
        this.menuRes = menuRes;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setTitle(title);
        // A null icon removes the navigation button outside edit mode.
        toolbar.setNavigationIcon(editMode ? ContextCompat.getDrawable(this, iconRes) : null);
        toolbar.setNavigationOnClickListener(iconClickListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(menuRes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_folder) {
            pickFolder();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when there is no grid yet or the grid reports that it did
        // not use the press.
        if (gridFragment == null || !gridFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMediaClick(Album album, ArrayList<Media> photos, int position) {
        // Only the tapped media is sent, serialized into the intent; the viewer reads it back by
        // the same key.
        startActivity(new Intent(this, ImmersiveActivity.class)
                .putExtra(ImmersiveActivity.EXTRA_MEDIA, photos.get(position)));
    }
}
