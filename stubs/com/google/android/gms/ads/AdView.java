/* Stand-in for the Google Mobile Ads SDK: ad services are not rebuilt (see README). */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view that takes its settings and load call. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
