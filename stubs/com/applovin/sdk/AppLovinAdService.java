/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** Every load succeeds with a new ad, reported on the main looper. */
public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd() {
        }));
    }
}
