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
    public final AdsUnity adUnity;

    public Banner(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        adIron = new AdsIron();
        adMax = new AdsMax();
        adFan = new AdsFan();
        adGoogle = new AdsAdmob();
        adUnity = new AdsUnity();
    }

    public void loadBanner() {
        // Matches the lowercase network names exactly. Any other value loads nothing and leaves
        // bannerContainer as it was.
        switch (Data.ads) {
            case Data.ADMOB:
                adGoogle.loadAdmobBanner(activity, context);
                break;
            case Data.APPLOVIN:
                adMax.loadApplovinBanner(activity);
                break;
            case Data.FACEBOOK:
                adFan.loadFacebookBanner(activity, context);
                break;
            case Data.IRONSOURCE:
                adIron.loadIronSourceBanner(activity);
                break;
            case Data.UNITY_ADS:
                adUnity.loadUnityBanner(activity);
                break;
        }
    }
}
