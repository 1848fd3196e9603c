// Stand-in for Google Mobile Ads, an ad service that can't be had here.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the library's AdError, which carries a code, message and domain.
 */
public class AdError {
}
