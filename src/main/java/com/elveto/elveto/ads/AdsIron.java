package com.elveto.elveto.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;

/**
 * Banner-only ironSource wrapper. The stored listener is not called anywhere in this class.
 */
public class AdsIron {
    private IronSourceBannerLayout ironSourceBannerLayout;
    private OnAdListener mOnAdListener;

    public void setOnAdListener(OnAdListener listener) {
        this.mOnAdListener = listener;
        // The logged value is true when a null listener was passed.
        Log.d("TAG_IRON", "setOnAdListener(): " + (this.mOnAdListener == null));
    }

    public static interface OnAdListener {
        void onAdClosed();
    }

    public void loadIronSourceBanner(Activity activity) {
        RelativeLayout bannerView = activity.findViewById(R.id.bannerAd);
        // The SDK is initialised for the banner unit on every call, before createBanner.
        IronSource.init(activity, Data.ironsourceAppKey, IronSource.AD_UNIT.BANNER);
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerView.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, Data.ironsourceBanner);
    }

    public void destroyIronSource() {
        // Acts on the layout created by the most recent loadIronSourceBanner call.
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
