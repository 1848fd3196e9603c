/*
 * Derives a status bar color from a bar color.
 */
package dev.seltadex.apps.agallery.util;

import android.graphics.Color;

public class ColorPalette {

    /**
     * The bar color darkened by a fifth, keeping its alpha, so a transparent bar stays transparent.
     */
    public static int getStatusBarColor(int barColor) {
        float[] hsv = new float[3];
        Color.colorToHSV(barColor, hsv);
        // Only the brightness drops: a value of 1.0 becomes 0.8, while hue and saturation stay.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(barColor), hsv);
    }
}
