/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;

/** A preload succeeds; a show verifies the reward. Callbacks go to the main looper. */
public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    /**
     * The context is ignored, and nothing is fetched.
     */
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        // Unlike the SDK, preload always succeeds, with no network request, on the next
        // main-looper turn.
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() {
            };
            if (listener != null) listener.adReceived(ad);
        });
    }

    public void show(Context context, AppLovinAdRewardListener listener) {
        // Nothing is displayed, and only userRewardVerified fires. The SDK shows a full-screen
        // video and reports display and playback to other listeners.
        new Handler(Looper.getMainLooper()).post(() -> listener.userRewardVerified(ad, new HashMap<>()));
    }
}
