/*
 * Loads and shows one full-screen interstitial from the ad network named in Data.ads, using a
 * helper object for each network, or the IronSource SDK directly. loadInter() fetches an ad, and
 * showInterstitial() shows the loading dialog, waits, checks the network, then hands off to
 * showInter(). showInter() calls one network-specific show method. Each show method either shows
 * the loaded ad and reacts when it closes, or calls the listener at once when nothing is loaded.
 * Either way it calls loadInter() again. OnInterListener.onInterDismissed() is the single point
 * where the caller continues, whether or not an ad appeared.
 */
package com.elveto.elveto.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;
import com.elveto.elveto.config.Internet;

public class Inter {
    /**
     * The helper instances are created once per Inter, so their loaded flags persist between
     * loadInter() and a later show call.
     */
    private final AdsMax adMax;
    private final AdsAdmob adGoogle;
    private final AdsFan adFan;
    private final AdsUnity adsUnity;
    private final Activity activity;
    private final Context context;
    /**
     * Built once in the constructor. showInterstitial() shows it, and it is dismissed either 500
     * ms after showInter() or straight away when there is no network.
     */
    private Dialog loadingAdsDialog;
    /**
     * Set this before showInterstitial(), because every show path calls it without a check.
     */
    private OnInterListener mOnInterListener;

    public interface OnInterListener {
        void onInterDismissed();
    }

    /**
     * The activity is used for the IronSource and AppLovin calls and for showing the AdMob ad. The
     * context builds the dialog and loads the AdMob and Facebook ads.
     */
    public Inter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        setLoadingAdsDialog();

        adMax = new AdsMax();
        adGoogle = new AdsAdmob();
        adFan = new AdsFan();
        adsUnity = new AdsUnity();
    }

    public void setOnInterListener(OnInterListener onInterListener) {
        mOnInterListener = onInterListener;
    }
    private void loadAdmobInter() {
        adGoogle.loadInterstitial(context);
    }

    private void loadFacebookInter() {
        adFan.loadInterstitial(context);
    }

    private void loadIronSourceInter() {
        doLoadIronSourceInter(activity);
    }
    /**
     * Data.isMAX picks one of two AdsMax load paths. showApplovinInter() checks the same flag to
     * call the matching show method.
     */
    private void loadApplovinInter() {
        if (Data.isMAX) {
            adMax.loadInterstitial(activity);
        } else {
            adMax.loadDirectInter(activity);
        }
    }
    private void loadUnityInter() {
        adsUnity.loadInterstitial();
    }
    /**
     * Compares Data.ads against the Data constants. Any other value loads nothing, and a null
     * value throws NullPointerException in the String switch.
     */
    public void loadInter() {
        switch (Data.ads) {
            case Data.ADMOB:
                loadAdmobInter();
                break;
            case Data.IRONSOURCE:
                loadIronSourceInter();
                break;
            case Data.APPLOVIN:
                loadApplovinInter();
                break;
            case Data.UNITY_ADS:
                loadUnityInter();
                break;
            case Data.FACEBOOK:
                loadFacebookInter();
                break;
            default:
                break;
        }
    }
    /**
     * Waits 2000 ms with the dialog up, then checks the network. With no network the listener is
     * called once the no-internet dialog closes. Handler() binds to the calling thread's looper,
     * so call this from the main thread.
     */
    public void showInterstitial() {
        // The dialog is shown before the delay, so it covers the whole 2000 ms wait.
        loadingAdsDialog.show();
        new Handler().postDelayed(() -> {
            final Internet internet = new Internet(context);
            if (internet.isNetworkAvailable())
                showInter();
            else {
                // The caller continues only after the no-internet dialog closes. The loading
                // dialog is closed here because showInter(), which would close it, is not reached.
                internet.showNoInternetDialog().setOnDismissListener(dialog -> mOnInterListener.onInterDismissed());
                loadingAdsDialog.dismiss();
            }
        }, 2000);
    }
    /**
     * isInterLoaded is only changed by the listener set in doLoadIronSourceInter(), so an
     * IronSource loadInter() must have run earlier.
     */
    private void showIronSourceInter() {
        if (isInterLoaded) {
            doShowIronSourceInter();
        } else {
            mOnInterListener.onInterDismissed();
            // Asks for a new ad after notifying, so a later show can find one loaded.
            loadInter();
        }
    }
    private void showApplovinInter() {
        // Replaces any earlier AdsMax listener on each show. Only onAdClosed acts: it notifies the
        // caller and starts the next load.
        adMax.setOnAdListener(new AdsMax.OnAdListener() {
            @Override
            public void onAdComplete() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
                loadInter();
            }

            @Override
            public void onAdFailed() {

            }
        });
        // Both branches test the same adMax.isInterLoaded flag, but each calls the show method
        // that matches the load path loadApplovinInter() took for the same Data.isMAX.
        if (Data.isMAX) {
            if (adMax.isInterLoaded) {
                adMax.showInterstitial();
            } else {
                mOnInterListener.onInterDismissed();
                loadInter();
            }
        } else {
            if (adMax.isInterLoaded) {
                adMax.showDirectInter();
            } else {
                mOnInterListener.onInterDismissed();
                loadInter();
            }
        }
    }
    private void showAdmobInter() {
        adGoogle.setOnAdListener(new AdsAdmob.OnAdListener() {
            @Override
            public void onAdClosed() {
                // Unlike the other networks, the next load starts before the caller is notified.
                loadInter();
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onInterDone() {

            }
        });
        // Shows the AdmobAds interstitialAd against the activity. When no ad is loaded, the caller
        // continues at once and a load is requested.
        if (adGoogle.isInterLoaded) {
            adGoogle.interstitialAd.show(activity);
        } else {
            mOnInterListener.onInterDismissed();
            loadInter();
        }
    }

    private void showFacebookInter() {
        adFan.setOnAdListener(new AdsFan.OnAdListener() {
            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
                loadInter();
            }

            @Override
            public void onAdComplete() {

            }

            @Override
            public void onInterDone() {

            }
        });
        if (adFan.isInterLoaded) {
            adFan.interstitialAd.show();
        } else {
            mOnInterListener.onInterDismissed();
            loadInter();
        }
    }
    private void showUnityInter() {
        adsUnity.setOnAdListener(new AdsUnity.OnAdListener() {
            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdClose() {
                mOnInterListener.onInterDismissed();
                loadInter();
            }
        });
        // Unity signals readiness through isInterReady rather than an isInterLoaded flag.
        if (adsUnity.isInterReady) {
            adsUnity.showInterstitial(activity);
        } else {
            mOnInterListener.onInterDismissed();
            loadInter();
        }
    }
    /**
     * The default branch covers an unknown Data.ads and lets the caller continue without any ad.
     */
    private void showInter() {
        switch (Data.ads) {
            case Data.ADMOB:
                showAdmobInter();
                break;
            case Data.IRONSOURCE:
                showIronSourceInter();
                break;
            case Data.APPLOVIN:
                showApplovinInter();
                break;
            case Data.UNITY_ADS:
                showUnityInter();
                break;
            case Data.FACEBOOK:
                showFacebookInter();
                break;
            default:
                mOnInterListener.onInterDismissed();
                break;
        }
        // Runs after every branch, including those that already called the listener, so the
        // loading dialog always stays up 500 ms longer.
        new Handler().postDelayed(() -> loadingAdsDialog.dismiss(), 500);

    }
    /**
     * The dialog cannot be cancelled, so the back key cannot close it. Its window keeps its
     * current attributes but becomes full width, wraps its content height, is centred and has a
     * transparent background.
     */
    private void setLoadingAdsDialog() {
        loadingAdsDialog = new Dialog(context);
        loadingAdsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingAdsDialog.setCancelable(false);
        loadingAdsDialog.setContentView(R.layout.dialog_loading_ads);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the existing window attributes first, so only width, height and gravity change.
        layoutParams.copyFrom(loadingAdsDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        loadingAdsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingAdsDialog.getWindow().setAttributes(layoutParams);
    }


    //Interstitial
    public boolean isInterLoaded = false;

    /**
     * Shows the placement named by Data.ironsourceInterstitial. The log records only whether the
     * caller's listener is null.
     */
    public void doShowIronSourceInter() {
        Log.d("TAG_IRON", "showInterstitial(): " + (mOnInterListener == null));
        IronSource.showInterstitial(Data.ironsourceInterstitial);
    }
    /**
     * Each call initialises IronSource with Data.ironsourceAppKey, installs a fresh listener and
     * requests a load. The listener keeps isInterLoaded in step: onAdReady sets it true, while a
     * load failure, a show failure or a close sets it false. Show failure and close both call
     * loadInter(), which with IRONSOURCE selected comes back here, so each ad cycle repeats the
     * init and listener setup.
     */
    public void doLoadIronSourceInter(Activity activity) {
        IronSource.init(activity, Data.ironsourceAppKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                isInterLoaded = true;
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                isInterLoaded = false;
            }

            @Override
            public void onAdOpened(AdInfo adInfo) {

            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {

            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                isInterLoaded = false;

                Log.d("TAG_IRON", "onAdShowFailed(): " + (mOnInterListener == null));
                // Reloads before notifying, so the next ad request is already under way when the
                // caller continues.
                loadInter();
                mOnInterListener.onInterDismissed();
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                isInterLoaded = false;

                Log.d("TAG_IRON", "onAdClosed(): " + (mOnInterListener == null));
                loadInter();
                mOnInterListener.onInterDismissed();
            }
        });

        // The load is requested after the listener is installed, so onAdReady can update
        // isInterLoaded.
        IronSource.loadInterstitial();
    }
}
