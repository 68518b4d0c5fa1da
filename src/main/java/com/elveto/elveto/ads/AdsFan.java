package com.elveto.elveto.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;

/**
 * Audience Network counterpart of AdsAdmob. Only dismissal reaches the listener; onInterDone and
 * onAdComplete are not called here.
 */
public class AdsFan {
    private AdView bannerAD_facebook;
    private OnAdListener mOnAdListener;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd rewardedVideoAd;
    public boolean isInterLoaded, isRewardedLoaded;

    public static interface OnAdListener {
        void onInterDone();
        void onAdClosed();
        void onAdComplete();
    }

    public void loadInterstitial(Context context) {
        this.isInterLoaded = false;
        if (interstitialAd != null)
            interstitialAd.destroy();
        interstitialAd = null;

        // Every call destroys the previous InterstitialAd and builds a new one.
        interstitialAd = new InterstitialAd(context, Data.facebookInterstitial);
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                // Errors only clear the flag; the listener is not told.
                isInterLoaded = false;
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                isInterLoaded = true;
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

        };

        // The listener travels inside the load config, so it has to be built before this call.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
    }

    /**
     * The activity layout must contain bannerAd and bannerContainer. The 50 dp high banner is
     * attached before its load starts.
     */
    public void loadFacebookBanner(Activity activity, Context context) {
        RelativeLayout bannerView = activity.findViewById(R.id.bannerAd);
        bannerAD_facebook = new AdView(context, Data.facebookBanner, AdSize.BANNER_HEIGHT_50);

        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerView.addView(bannerAD_facebook);
        bannerAD_facebook.loadAd();
    }
}
