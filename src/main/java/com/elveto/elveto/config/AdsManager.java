/*
 * Static helpers around the IronSource interstitial and banner. showOnly() shows a ready ad or
 * requests one. showNext() delays an activity launch until an ad finishes, and launches at once
 * when no ad is ready. loadIntersAd() requests a load, and bannerDismiss() destroys the stored
 * banner.
 */
package com.elveto.elveto.config;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class AdsManager {
    /**
     * bannerDismiss() destroys this only when it is non-null.
     */
    public static IronSourceBannerLayout banner;

    /**
     * When no ad is ready, this requests one and shows nothing, so a later call can show it.
     */
    static public void showOnly(Activity activity) {
        if(IronSource.isInterstitialReady()){
            IronSource.showInterstitial();
        } else {
            IronSource.loadInterstitial();
        }
    }
    /**
     * The intent starts only when the ad closes or fails to show, or at once when no ad is ready.
     * The listener is replaced on each call, so the last intent passed wins.
     */
    static public void showNext(Activity activity, Intent intent) {
        if(IronSource.isInterstitialReady()){
            IronSource.showInterstitial();

            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdClosed() {
                    activity.startActivity(intent);
                    // After a close, requests the next ad so a later call can find one ready.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // Unlike the close path, a show failure does not request a new load.
                    activity.startActivity(intent);
                }

                @Override
                public void onInterstitialAdClicked() {

                }

                @Override
                public void onInterstitialAdReady() {

                }
            });
        } else {
            // With no ad ready, the user is not held back. The screen opens now and a load is
            // requested for next time.
            activity.startActivity(intent);
            IronSource.loadInterstitial();
        }
    }

    static public void loadIntersAd(Activity activity) {
        IronSource.loadInterstitial();
    }

    static public void bannerAd(Activity activity) {
    }
    /**
     * Only a non-null banner is destroyed.
     */
    static public void bannerDismiss() {
        if (banner != null) {
            IronSource.destroyBanner(banner);
        }
    }
}
