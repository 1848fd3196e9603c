// Stand-in for Google Mobile Ads, an ad service that can't be had here: what a shown ad reports.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdClicked and onAdImpression hooks.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
