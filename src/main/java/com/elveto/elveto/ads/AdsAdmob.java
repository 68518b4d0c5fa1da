package com.elveto.elveto.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;

/**
 * Wraps AdMob interstitial and banner loading. Callers poll isInterLoaded and get outcomes through
 * OnAdListener; onInterDone and onAdFailed are not called from this class.
 */
public class AdsAdmob {
    public boolean isInterLoaded;
    private OnAdListener mOnAdListener;
    public InterstitialAd interstitialAd;

    public static interface OnAdListener {
        void onInterDone();
        void onAdFailed();
        void onAdClosed();
    }

    public void loadInterstitial(Context context) {
        Log.d("TAG_ADS", "loadInterstitial");

        // Cleared before the request, so a previous ad is not reported as ready while the new load
        // is pending.
        isInterLoaded = false;
        interstitialAd = null;

        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, Data.admobInterstitial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isInterLoaded = true;
                // The full-screen callback can only be attached once the ad object exists, so it
                // is set here and not before the load.
                interstitialListener();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isInterLoaded = false;
                interstitialAd = null;
            }
        });
    }

    private void interstitialListener() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isInterLoaded = false;
                // Dismissal and show failure both report onAdClosed, so the caller resumes the
                // same way in either case.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isInterLoaded = false;
                interstitialAd = null;
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isInterLoaded = false;
                // The reference is dropped as soon as the ad appears. Showing again needs another
                // loadInterstitial call.
                interstitialAd = null;
            }
        });
    }

    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
    }

    /**
     * The activity layout must contain bannerAd and bannerContainer. The container is made visible
     * before the request, so the space shows even if the load fails.
     */
    public void loadAdmobBanner(Activity activity, Context context) {
        RelativeLayout bannerView = activity.findViewById(R.id.bannerAd);
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Data.admobBanner);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
