/*
 * Lets a caller ask a fragment about edit mode and clear its selection.
 */
package dev.seltadex.apps.agallery.fragments;

public interface IFragment {
    boolean isEditMode();

    void clearSelection();
}
