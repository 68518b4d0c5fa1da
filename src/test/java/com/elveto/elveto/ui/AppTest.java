/*
 * Each test starts from the real launch path. A local server answers with the catalogue, the
 * splash runs, and the test waits for StartActivity's parent view. Because Robolectric never
 * starts activities itself, every screen change goes through Host.startNext or Host.nextStarted,
 * which wait for and consume the next started intent. Static state is shared between screens:
 * SplashActivity.data, MainActivity.listFavorites and WallpaperDetail.sData. Tests therefore
 * compare identity against SplashActivity.data instead of rebuilding items. The server is stopped
 * after each test so its port and thread do not leak into the next one.
 */
package com.elveto.elveto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elveto.elveto.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The screens after the splash, each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Used to read started intents, services and strings without holding any one activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private StartActivity start;

    @Before
    public void launch() throws Exception {
        // Status 200 serves the catalogue normally. serveCatalogue also points
        // SettingsClasse.wallpaperDataBase at this server.
        server = Host.serveCatalogue(200);
        // The favourites list is static, so it is cleared here so that each test starts with no
        // marks.
        MainActivity.listFavorites.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        start = Host.startNext();
        // The splash loads the catalogue before starting StartActivity, so the data is ready once
        // the parent view shows.
        Host.waitFor(() -> start.findViewById(R.id.parent).isShown());
    }

    @After
    public void stopServer() {
        // A zero delay closes open exchanges at once.
        server.stop(0);
    }

    private MainActivity openMain() throws Exception {
        // Clicking start passes through the network check before MainActivity is requested.
        start.findViewById(R.id.start).performClick();
        MainActivity main = Host.startNext();
        // Waiting for children makes sure the list has been laid out, because click() needs bound
        // view holders.
        Host.waitFor(() -> list(main).getChildCount() > 0);
        return main;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.wallpaperList);
    }

    private static WallpaperDetail click(Activity activity, int position) throws Exception {
        // findViewHolderForAdapterPosition only finds holders that are laid out. The served
        // catalogue has three items, so positions 0 to 2 are all on screen.
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waiting for the next start means the click handler has already set
        // WallpaperDetail.sData.
        return Host.startNext();
    }

    @Test
    public void mainScreenListsTheWallpapersOrSaysThereAreNone() throws Exception {
        MainActivity main = openMain();
        // These names come from the served catalogue.
        assertTrue(Host.texts(main).containsAll(Arrays.asList("Red Dunes", "Green Valley", "Blue Lake")));
        assertFalse(Host.texts(main).contains("No wallpapers"));

        // the FAB opens the main screen again
        main.findViewById(R.id.fab).performClick();
        // nextStarted consumes the intent, so the FAB's intent does not leak into later checks.
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // The data list is static, so clearing it empties the list for the fresh MainActivity
        // built next.
        SplashActivity.data.clear();
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Host.texts(empty).contains("No wallpapers"));
    }

    @Test
    public void gridOpensTheDetailAndEverySeventhClickShowsAnInterstitialFirst() throws Exception {
        MainActivity main = openMain();
        // Runs clicks 1 to frequency-1. For example, with 7 the positions are 1, 2, 0, 1, 2, 0.
        // None of them reaches the interstitial, and each opens the detail straight away.
        for (int click = 1; click < SettingsClasse.interstitialFrequence; click++) {
            click(main, click % 3);
            // assertSame checks identity: the grid passes the catalogue's own object, not a copy.
            assertSame(SplashActivity.data.get(click % 3), WallpaperDetail.sData);
        }

        // This is the frequency-th click of the same adapter, so isShowingInter is true for it.
        list(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peek leaves the queue as it is. No detail may start while the interstitial is still
        // showing.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // startNext waits until the ad closes and the detail is started.
        WallpaperDetail detail = Host.startNext();
        assertSame(SplashActivity.data.get(0), WallpaperDetail.sData);
        // "Dune Photos" is the site text of the first catalogue item.
        assertTrue(Host.texts(detail).containsAll(Arrays.asList("Red Dunes", "Dune Photos")));

        detail.findViewById(R.id.site).performClick();
        // The site link starts an ACTION_VIEW intent whose data is the item's wallSiteUrl.
        assertEquals("https://dunes.example/", Host.nextStarted().getDataString());
    }

    @Test
    public void aMarkedWallpaperIsListedAndOpenedFromTheFavoritesTab() throws Exception {
        MainActivity main = openMain();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.favorites);
        // Tab changes commit fragments asynchronously, so the test waits for the looper to run
        // them.
        Host.waitFor(() -> Host.texts(main).contains("No favorites"));
        assertTrue(Host.texts(main).contains("No favorites"));

        navigation.setSelectedItemId(R.id.wallpapers);
        Host.waitFor(() -> list(main).getChildCount() > 0);
        // Position 1 is "Green Valley", the second catalogue item.
        WallpaperDetail detail = click(main, 1);
        assertTrue(Host.texts(detail).contains("Add to favorites"));
        detail.findViewById(R.id.favorite).performClick();
        // The label changes in the same click, with no need to reopen the screen.
        assertTrue(Host.texts(detail).contains("Remove from favorites"));

        navigation.setSelectedItemId(R.id.favorites);
        // After the mark, the favourites grid holds exactly that one wallpaper.
        Host.waitFor(() -> Host.texts(list(main)).equals(Arrays.asList("Green Valley")));
        assertEquals(Arrays.asList("Green Valley"), Host.texts(list(main)));
        detail = click(main, 0);
        // Position 0 in the favourites grid maps back to catalogue item 1, which is the same
        // object.
        assertSame(SplashActivity.data.get(1), WallpaperDetail.sData);
        detail.findViewById(R.id.favorite).performClick();
        // The second tap removes the URL, so the static list is empty again.
        assertTrue(MainActivity.listFavorites.isEmpty());
    }

    @Test
    public void setAsWallpaperAppliesTheImage() throws Exception {
        WallpaperDetail detail = click(openMain(), 2);
        ImageView image = detail.findViewById(R.id.image);
        // Setting the wallpaper needs a BitmapDrawable in the view, so the test waits for the
        // download to finish first.
        Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        detail.findViewById(R.id.set_wallpaper).performClick();
        // Robolectric's shadow records the bitmap given for the system wallpaper.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void startOpensTheMainScreenOnlineAndAfterTheOfflineWarning() throws Exception {
        // First, with the network online, start leads straight to the main screen, and that intent
        // is consumed.
        assertNotNull(openMain());

        // A null active network makes Internet.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start.findViewById(R.id.start).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the warning shows, no activity has started yet.
        assertNull(shadowOf(app).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing the warning with its positive button still leads to the main screen.
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingTheStartScreenAsksForARatingThatOpensTheStore() {
        // Back on the start screen shows the rating dialog instead of leaving at once.
        start.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The package name of the app under test fills in the store URI.
        assertEquals("market://details?id=com.elveto.elveto", store.getDataString());
    }

    @Test
    public void disclaimerFromTheMenuMailsAReport() throws Exception {
        MainActivity main = openMain();
        // The menu click goes through MainActivity.onOptionsItemSelected.
        shadowOf(main).clickMenuItem(R.id.disclaimer);
        DiscActivity disc = Host.startNext();
        disc.findViewById(R.id.report_email).performClick();
        // The report is wrapped in a chooser, so the mail intent itself is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // For a mailto: URI, the scheme-specific part is the address alone.
        assertEquals(SettingsClasse.contactMail, email.getData().getSchemeSpecificPart());
        assertEquals("Elveto: " + app.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.enter_links)));

        shadowOf(disc).clickMenuItem(android.R.id.home);
        // The home item calls finish on the disclaimer screen.
        assertTrue(disc.isFinishing());
    }
}
