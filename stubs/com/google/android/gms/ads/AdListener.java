// A stand-in for the Google Mobile Ads SDK's AdListener: only what GrammarTextActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
