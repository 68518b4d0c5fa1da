/*
 * Runs the real launch sequence under Robolectric and prints each screen's visible texts, with
 * nothing asserted. First it creates SplashActivity and lets it start the next activity. Then it
 * waits for the start screen's parent view to show, clicks start, and waits until the main grid
 * has at least one child. Each step depends on Host.startNext to stand in for the activity
 * manager.
 */
package com.elveto.elveto;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.elveto.elveto.ui.Host;
import com.elveto.elveto.ui.SettingsClasse;
import com.elveto.elveto.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, with Robolectric as the Android host: the launcher, then each screen the app opens,
 * printed with its texts. The catalogue URL comes from -Dcatalogue. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void launch() throws Exception {
        // Without -Dcatalogue the app's own default URL stays in place.
        SettingsClasse.wallpaperDataBase = System.getProperty("catalogue", SettingsClasse.wallpaperDataBase);
        // setup drives create, start, resume and visible, so the splash runs its normal startup
        // work.
        print(Robolectric.buildActivity(SplashActivity.class).setup().get());

        // Builds whatever activity the splash asked for, without naming its class.
        Activity start = Host.startNext();
        // Host.waitFor stops after about 30 s of looper time without failing, so a screen that
        // never shows is still printed.
        Host.waitFor(() -> start.findViewById(R.id.parent).isShown());
        print(start);

        start.findViewById(R.id.start).performClick();
        Activity main = Host.startNext();
        // A non-empty RecyclerView means the catalogue loaded and at least one item was laid out.
        Host.waitFor(() -> ((RecyclerView) main.findViewById(R.id.wallpaperList)).getChildCount() > 0);
        print(main);
    }

    private static void print(Activity screen) {
        // Texts are listed depth-first in view order, joined by " | ".
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", Host.texts(screen)));
    }
}
