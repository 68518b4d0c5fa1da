package com.elveto.elveto.ads;

import android.app.Activity;
import android.content.Context;

import com.elveto.elveto.config.Data;

/**
 * Chooses the banner network from Data.ads. All five wrappers are created up front even though at
 * most one serves a banner.
 */
public class Banner {
    private final AdsMax adMax;
    private final AdsFan adFan;
    private final AdsAdmob adGoogle;
    private final Context context;
    private final Activity activity;
    /**
     * Public, so callers can reach destroyIronSource and these wrappers' listeners.
     */
    public final AdsIron adIron;
    public final AdsUnity adUnityAdsSSAds;

    public Banner(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        adIron = new AdsIron();
        adMax = new AdsMax();
        adFan = new AdsFan();
        adGoogle = new AdsAdmob();
        adUnityAdsSSAds = new AdsUnity();
    }

    public void loadBanner() {
        // Matches the lowercase network names exactly. Any other value loads nothing and leaves
        // bannerContainer as it was.
        switch (Data.ads) {
            case "admob":
                adGoogle.loadAdmobBanner(activity, context);
                break;
            case "applovin":
                adMax.loadApplovinBanner(activity);
                break;
            case "facebook":
                adFan.loadFacebookBanner(activity, context);
                break;
            case "ironsource":
                adIron.loadIronSourceBanner(activity);
                break;
            case "unity":
                adUnityAdsSSAds.loadUnityBanner(activity);
                break;
        }
    }
}
