/* Stand-in for the AppLovin SDK: ad services are not rebuilt (see README). */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;

/** An empty banner view that takes its load call. */
public class AppLovinAdView extends View {
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    /**
     * Empty body: unlike the AppLovin SDK, which requests and shows an ad, this stub leaves the
     * view blank.
     */
    public void loadNextAd() {
    }
}
