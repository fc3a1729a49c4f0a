/*
 * Stand-in for the ad SDK's AdListener (play-services-ads is not served here): the callbacks
 * that the app overrides, none of which the stand-in AdView calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
