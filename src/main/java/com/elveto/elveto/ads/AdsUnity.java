package com.elveto.elveto.ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Unity Ads interstitial and banner. loadInterstitial's callbacks set isInterReady, and every show
 * clears it.
 */
public class AdsUnity {
    public boolean isInterReady = false;
    private OnAdListener mOnAdListener;

    public static interface OnAdListener {
        void onAdCompleted();
        void onAdClose();
        void onAdFailed();
    }

    public void showInterstitial(Activity activity) {
        // Show failure and completion in any completion state both report onAdClose. onAdCompleted
        // and onAdFailed are not called here.
        UnityAds.show(activity, Data.unityInterstitial, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                isInterReady = false;
                mOnAdListener.onAdClose();
            }

            @Override
            public void onUnityAdsShowStart(String s) {

            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                isInterReady = false;
                mOnAdListener.onAdClose();
            }
        });
    }

    public void loadInterstitial() {
        // The load result only changes isInterReady; the listener is not told.
        UnityAds.load(Data.unityInterstitial, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                isInterReady = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                isInterReady = false;
            }
        });
    }

    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
    }

    public void loadUnityBanner(Activity activity) {
        RelativeLayout bannerView = activity.findViewById(R.id.bannerAd);
        // Fixed 320x50 size. The activity layout must contain bannerAd and bannerContainer.
        BannerView adView = new BannerView(activity, Data.unityBanner, new UnityBannerSize(320, 50));

        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerView.addView(adView);
        adView.load();
    }
}
