package com.elveto.elveto.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;

import java.util.Map;

/**
 * Holds three AppLovin paths: a MAX interstitial (loadInterstitial/showInterstitial), a direct-SDK
 * interstitial (loadDirectInter/showDirectInter) and a direct-SDK rewarded ad
 * (loadDirectReward/showDirectReward).
 * The direct-SDK fields are static, so all instances share them.
 */
public class AdsMax {
    public boolean isInterLoaded;
    public static AppLovinIncentivizedInterstitial applovinFullReward;
    private OnAdListener mOnAdListener;
    private static AppLovinInterstitialAdDialog applovinFull;
    public static AppLovinAd directInterAd;
    private MaxInterstitialAd maxInterstitialAd;

    public static interface OnAdListener {
        void onAdClosed();
        void onAdComplete();
        void onAdFailed();
    }

    /**
     * Shows the ad that loadDirectInter stored in directInterAd. Setting a display listener here
     * replaces the one set at load time, so this one clears isInterLoaded on hide as well.
     */
    public void showDirectInter(){
        if (applovinFull != null) {
            AppLovinAdDisplayListener listener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    isInterLoaded = false;
                    mOnAdListener.onAdClosed();
                }
            };
            applovinFull.setAdDisplayListener(listener);
            applovinFull.showAndRender(directInterAd);
        }
    }

    public void loadDirectInter(Activity activity) {
        // The ad arrives asynchronously. applovinFull is created right after this request whatever
        // the outcome, and readiness is tracked only by isInterLoaded.
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                isInterLoaded = true;
                directInterAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int i) {
                isInterLoaded = false;
            }
        });

        applovinFull = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
    }

    public void showInterstitial() {
        // maxInterstitialAd exists only after loadInterstitial has run.
        maxInterstitialAd.showAd();
    }

    public void loadInterstitial(Activity activity) {
        maxInterstitialAd = null;
        // Every load builds a new MaxInterstitialAd with its own listener.
        maxInterstitialAd = new MaxInterstitialAd(Data.applovinInterstitial, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                isInterLoaded = true;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                isInterLoaded = false;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                isInterLoaded = false;
                // Hide and display failure both report onAdClosed. onAdComplete and onAdFailed are
                // not used on the MAX path.
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                isInterLoaded = false;
                mOnAdListener.onAdClosed();
            }
        });
        maxInterstitialAd.loadAd();
    }

    /**
     * Returns false only before loadDirectReward has ever run. True means a show was requested, not
     * that an ad was ready. onAdComplete fires only when the reward is verified.
     */
    public boolean showDirectReward(Activity activity) {
        if (applovinFullReward != null) {
            AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

                }

                @Override
                public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

                }

                @Override
                public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

                }
            };
            applovinFullReward.show(activity, rewardListener);

            return true;
        } else {
            return false;
        }
    }

    public void loadDirectReward(Activity activity) {
        applovinFullReward = AppLovinIncentivizedInterstitial.create(activity);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // After a failure it preloads once more with no listener, so a second failure is
                // neither retried nor reported.
                applovinFullReward.preload(null);
            }
        });
    }

    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
    }

    public void loadApplovinBanner(Activity activity) {
        RelativeLayout bannerView = activity.findViewById(R.id.bannerAd);

        // Data.isMAX selects a full-width MAX banner with the banner_height dimension. Otherwise a
        // direct-SDK view is used, LEADER size on tablets and BANNER elsewhere.
        if (Data.isMAX) {
            MaxAdView adView = new MaxAdView(Data.applovinBanner, activity);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerView.addView(adView);
            adView.loadAd();
        } else {
            final AppLovinAdSize size = AppLovinSdkUtils.isTablet(activity) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            final AppLovinAdView adView = new AppLovinAdView(size, activity);
            activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            bannerView.addView(adView);
            adView.loadNextAd();
        }
    }
}
