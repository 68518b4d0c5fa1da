/* Stand-in for the Audience Network SDK: ad services are not rebuilt (see README). */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner view that takes its load call. */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
