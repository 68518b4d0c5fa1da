/* Stand-in for the ironSource SDK: ad services are not rebuilt (see README). */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
