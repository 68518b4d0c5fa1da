/* Stand-in for the Unity Ads SDK: ad services are not rebuilt (see README). */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Every load succeeds; a show reports start, then completion, on the main looper. */
public class UnityAds {
    public enum UnityAdsLoadError {}

    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState {COMPLETED}

    public static String gameId;
    public static boolean testMode;

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.testMode = testMode;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
