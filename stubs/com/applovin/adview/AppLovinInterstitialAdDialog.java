/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/** A show reports displayed, then hidden, on the main looper. */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener listener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(ad);
            listener.adHidden(ad);
        });
    }
}
