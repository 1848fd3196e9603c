/*
 * Callback for action progress, selection changes and chosen actions.
 */
package dev.seltadex.apps.agallery.items;

public interface ActionsListener {
    void onActionPerformed(int total, int position);

    void onSelectionChanged(boolean selected);

    void onActionSelected(int total);
}
