/*
 * Declares the one callback by which a fragment hands its host the toolbar state for a mode.
 */
package dev.seltadex.apps.agallery.fragments;

import android.view.View;

/**
 * The host of a fragment with edit mode: it shows the title, the navigation icon with its click
 * and the menu that fit the mode.
 */
public interface EditModeListener {
    void onEditModeChanged(boolean editMode, int menuRes, int iconRes,
                           View.OnClickListener iconClickListener, String title);
}
