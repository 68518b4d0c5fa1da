/*
 * Takes over the parts the Android system plays when the app runs for real. It drives the paused
 * main looper while also giving real threads wall time. It turns started-activity intents into
 * built activities. It serves the test catalogue over HTTP. Every other helper here relies on
 * waitFor, so a condition that never holds only costs time, and the caller's own assertion reports
 * the failure. The server rewrites the catalogue's fixed host and port to its own before sending
 * it, so URLs inside the catalogue point back at it.
 */
package com.elveto.elveto.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does the host's part for the tests and the launch example: the looper, started activities, a catalogue server. */
public class Host {
    /** Runs the main looper in 100 ms steps, letting background tasks work, until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before every step, so one that already holds returns at once.
        // 300 steps of 100 ms gives the 30 s limit.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // idleFor only advances Robolectric's clock. It runs posted main-thread work, but
            // background threads get no time from it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real 10 ms sleep is what lets AsyncTask and server threads make progress
                // between looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity intent that the app started, once there is one. */
    public static Intent nextStarted() {
        // A one-element array lets the lambda store the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // returned only once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // waitFor gives up silently, so the missing start is reported here.
        assertNotNull("no activity started", next[0]);
        return next[0];
    }

    /** Starts the activity that the app asked for, as Android's activity manager would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // The intent must name a component. Implicit intents, such as a chooser or an ACTION_VIEW
        // URL, fail here and belong to nextStarted.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed along so the activity sees the same extras and data the app sent.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The texts that the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and empty TextViews are skipped, so only text the user could read is
        // collected.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
            texts.add(((TextView) view).getText().toString());
        // Depth-first, in child order, which mostly follows the layout's top-to-bottom order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Serves stubs/ on a free port, answering with the given status, and points the app at its catalogue. */
    public static HttpServer serveCatalogue(int status) throws IOException {
        // Port 0 asks the OS for a free port on the loopback address only.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            // The request path maps onto a file under stubs/ relative to the working directory.
            // For example, /wallpapers/download reads stubs/wallpapers/download.
            byte[] body = Files.readAllBytes(Paths.get("stubs" + exchange.getRequestURI().getPath()));
            // ISO-8859-1 maps each byte to one char and back, so the body survives the round trip
            // byte for byte while the address is replaced.
            body = new String(body, "ISO-8859-1").replace("127.0.0.1:8000", base).getBytes("ISO-8859-1");
            // The given status is sent with the full body, so a 404 still carries the catalogue
            // text.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // This static setting is changed for the rest of the process, not just for this test.
        SettingsClasse.wallpaperDataBase = "http://" + base + "/wallpapers/download";
        return server;
    }
}
