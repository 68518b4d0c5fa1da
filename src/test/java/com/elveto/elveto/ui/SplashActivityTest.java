/*
 * Tests the catalogue loading in SplashActivity under Robolectric. Online, it checks each parsed
 * value, the cached file and where the splash leads next. Offline, it checks the three ways the
 * splash falls back to the cache: a non-200 answer, an unreachable server and no network. It also
 * covers the case with no cache and no server. Each launch builds a new SplashActivity, and static
 * state such as SplashActivity.data and Data's fields carries over between launches. Tests
 * therefore clear or overwrite that state where the count matters.
 */
package com.elveto.elveto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elveto.elveto.config.Data;
import com.elveto.elveto.func.DataUrl;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void stopServer() {
        // The third test never assigns this field, so it may be null.
        if (server != null) server.stop(0);
    }

    private String launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for the splash to start its next activity and returns only the class name.
        return Host.nextStarted().getComponent().getClassName();
    }

    private static String catalogue() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/wallpapers/download")), "UTF-8");
    }

    @Test
    public void parsesEveryKeyCachesTheCatalogueAndOpensTheStartScreen() throws Exception {
        server = Host.serveCatalogue(200);
        assertEquals(StartActivity.class.getName(), launch());

        JSONObject catalogue = new JSONObject(catalogue());
        // Each top-level key other than wallpapers must match a public static field on Data of the
        // same name. getField throws when that field is missing, which fails the test.
        for (Iterator<String> keys = catalogue.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("wallpapers"))
                assertEquals(key, catalogue.get(key), Data.class.getField(key).get(null));
        }
        JSONArray wallpapers = catalogue.getJSONArray("wallpapers");
        assertEquals(wallpapers.length(), SplashActivity.data.size());
        // Index 2 is the third catalogue entry.
        DataUrl last = SplashActivity.data.get(2);
        assertEquals(wallpapers.getJSONObject(2).getString("wallpaper_name"), last.wallName);
        assertEquals(wallpapers.getJSONObject(2).getString("wallpaper_site_url"), last.wallSiteUrl);
        // The third entry has wallIndex 3, so indexes count from one.
        assertEquals(3, last.wallIndex);
        String served = catalogue().replace("127.0.0.1:8000", SettingsClasse.wallpaperDataBase.split("/")[2]);
        // The cache holds the served text with its newlines removed, under the name elveto.json in
        // the files directory.
        assertEquals(served.replace("\n", ""), new String(Files.readAllBytes(new File(app.getFilesDir(), "elveto.json").toPath()), "UTF-8"));

        // a second launch in the same process replaces the list
        launch();
        // The count stays at the catalogue's length, so a second launch does not append a second
        // copy.
        assertEquals(wallpapers.length(), SplashActivity.data.size());
    }

    @Test
    public void readsTheCacheOfflineOnANon200AnswerAndWhenTheServerIsUnreachable() throws Exception {
        // A cache is written first so that each offline path has something to read.
        Files.write(new File(app.getFilesDir(), "elveto.json").toPath(), catalogue().getBytes("UTF-8"));
        server = Host.serveCatalogue(404);
        // The static list is cleared so that the count below can only come from the cache.
        SplashActivity.data.clear();
        assertEquals(StartActivity.class.getName(), launch());
        assertEquals(3, SplashActivity.data.size());

        // Once the server is stopped, connections to its port are refused, so the splash must fall
        // back to the cache.
        server.stop(0);
        SplashActivity.data.clear();
        assertEquals(StartActivity.class.getName(), launch());
        assertEquals(3, SplashActivity.data.size());

        // With no active network, the splash is expected to skip the request and read the cache.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity.data.clear();
        assertEquals(StartActivity.class.getName(), launch());
        assertEquals(3, SplashActivity.data.size());
    }

    @Test
    public void withNoCacheAndNoServerShowsAnErrorAndStartsNothing() throws Exception {
        // Starting a server and stopping it at once leaves wallpaperDataBase pointing at a port
        // nothing listens on.
        Host.serveCatalogue(200).stop(0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Two more seconds of looper time give a delayed start the chance to show before the final
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The toast text is expected to name a JSONException, the failure when neither the server
        // nor a cache supplies JSON.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("JSONException"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
