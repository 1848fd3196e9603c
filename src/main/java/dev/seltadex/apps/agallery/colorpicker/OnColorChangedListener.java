/*
 * Declares a single-method callback that is handed a color as an int.
 */
package dev.seltadex.apps.agallery.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
