/* Stand-in for the ironSource SDK: ad services are not rebuilt (see README). */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.View;

/** An empty banner view. */
public class IronSourceBannerLayout extends View {
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
