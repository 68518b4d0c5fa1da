/* Stand-in for the Unity Ads SDK: ad services are not rebuilt (see README). */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
