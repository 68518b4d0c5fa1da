/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    /**
     * Ignores both the SDK instance and the context, and returns a new dialog that is not bound to
     * any SDK.
     */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog();
    }
}
