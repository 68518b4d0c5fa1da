/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

/** An empty banner view that takes its load call. */
public class MaxAdView extends View {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void loadAd() {
    }
}
