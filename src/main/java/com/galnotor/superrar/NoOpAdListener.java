package com.galnotor.superrar;

/**
 * Every override has an empty body.
 */
public class NoOpAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdClosed() {
        // No op
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // No op
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
        // No op
    }

    @Override
    public void onAdLoaded() {
        // No op
    }
}
