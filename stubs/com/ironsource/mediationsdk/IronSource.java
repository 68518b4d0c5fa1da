/* Stand-in for the ironSource SDK: ad services are not rebuilt (see README). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * One default interstitial: every load makes it ready, a show of a ready ad reports opened, show
 * succeeded and closed, a show with nothing ready reports show-failed. Each callback goes to both
 * listeners that are set, posted to the main looper.
 */
public class IronSource {
    public enum AD_UNIT {INTERSTITIAL, BANNER}

    public static String appKey;
    private static boolean ready;
    private static InterstitialListener listener;
    private static LevelPlayInterstitialListener levelPlayListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener interstitialListener) {
        levelPlayListener = interstitialListener;
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onInterstitialAdReady();
            if (levelPlayListener != null) levelPlayListener.onAdReady(new AdInfo());
        });
    }

    public static void showInterstitial() {
        boolean shown = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo adInfo = new AdInfo();
            if (!shown) {
                if (listener != null) listener.onInterstitialAdShowFailed(new IronSourceError());
                if (levelPlayListener != null) levelPlayListener.onAdShowFailed(new IronSourceError(), adInfo);
                return;
            }
            if (listener != null) {
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
                listener.onInterstitialAdClosed();
            }
            if (levelPlayListener != null) {
                levelPlayListener.onAdOpened(adInfo);
                levelPlayListener.onAdShowSucceeded(adInfo);
                levelPlayListener.onAdClosed(adInfo);
            }
        });
    }

    public static void showInterstitial(String placementName) {
        showInterstitial();
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
    }
}
