// A stand-in for the Google Mobile Ads SDK's banner: there is no ad network here, so every load
// fails, and the failure reaches the listener later on the main thread, as a real load's answer does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        // The real banner reads the ads:adSize and ads:adUnitId attributes from the layout, but
        // this stub ignores attrs entirely.
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The real loadAd throws IllegalStateException when the ad size or ad unit ID has not been
     * set, but this stub skips that check and never makes a request.
     */
    public void loadAd(AdRequest adRequest) {
        // A view posts to the main thread once it is attached to its window.
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
