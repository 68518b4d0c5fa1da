/* Stand-in for the Unity Ads SDK: ad services are not rebuilt (see README). */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

/** An empty banner view that takes its load call. */
public class BannerView extends View {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void load() {
    }
}
