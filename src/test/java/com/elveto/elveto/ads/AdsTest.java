/*
 * Runs one parameterised case per ad network, and AppLovin twice (with MAX and without). The test
 * sets the static Data.ads and Data.isMAX, then builds DiscActivity and checks that its banner
 * container is visible with exactly one ad view. It then loads, shows and closes an Inter on the
 * same activity. The looper must be idled after loadInter so the load callbacks, which the ad
 * stubs post to the main looper, run before showInterstitial.
 */
package com.elveto.elveto.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;
import com.elveto.elveto.ui.DiscActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Each network's banner and interstitial, through the screens' own Banner and Inter. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdsTest {
    private final String ads;
    /**
     * Chooses between the MAX and classic AppLovin paths. It is false for every other network.
     */
    private final boolean isMAX;

    public AdsTest(String ads, boolean isMAX) {
        this.ads = ads;
        this.isMAX = isMAX;
    }

    @Parameters(name = "{0} isMAX={1}")
    public static List<Object[]> networks() {
        // Each row becomes one run, named from the parameters, such as "<network> isMAX=true".
        return Arrays.asList(new Object[][]{{Data.ADMOB, false}, {Data.FACEBOOK, false}, {Data.IRONSOURCE, false},
                {Data.APPLOVIN, true}, {Data.APPLOVIN, false}, {Data.UNITY_ADS, false}});
    }

    @Test
    public void bannerShowsAndTheInterstitialLoadsShowsAndCloses() {
        Data.ads = ads;
        // Both are static, so they must be set before the activity is built, and they remain set
        // for any later test in the same process.
        Data.isMAX = isMAX;
        Activity activity = Robolectric.buildActivity(DiscActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerContainer).getVisibility());
        // Exactly one child means a single banner view was added for the chosen network.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerAd)).getChildCount());

        Inter inter = new Inter(activity, activity);
        inter.loadInter();
        // Delivers the load callbacks posted to the main looper, so the interstitial is ready
        // before it is shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The one-element array lets the lambda change a counter it captures.
        int[] closed = {0};
        inter.setOnInterListener(() -> closed[0]++);
        inter.showInterstitial();
        // Three seconds of looper time lets delayed show and close callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Exactly one close callback. Zero would mean the ad never closed, and two would mean the
        // listener fired twice.
        assertEquals(1, closed[0]);
    }
}
