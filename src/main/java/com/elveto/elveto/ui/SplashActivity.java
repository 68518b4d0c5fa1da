/*
 * Fetches a JSON config on a background AsyncTask, from the server when a mobile or Wi-Fi network
 * is active and otherwise from a cached copy in app-private storage. A successful download is
 * written back to that cache through buffToString, so a later offline launch can reuse it.
 * onPostExecute parses the text on the UI thread into the static Data fields and the shared
 * wallpaper list. done() then starts the AppLovin and Unity ad SDKs and opens StartActivity after
 * one second. Text that is not valid JSON, including any error string the fetch returns, ends in a
 * toast, and the splash screen stays open.
 */
package com.elveto.elveto.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.elveto.elveto.R;
import com.elveto.elveto.config.Data;
import com.elveto.elveto.func.DataUrl;
import com.unity3d.ads.UnityAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Shared across the app. onPostExecute clears it before adding the parsed wallpapers, so a
     * second launch in the same process does not list them twice.
     */
    protected static List<DataUrl> data = new ArrayList<>();
    /**
     * Milliseconds passed to setConnectTimeout, so reaching the server can take up to 10 seconds
     * before the code falls back to the cache.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    /**
     * Milliseconds allowed to pass between reads of the response body.
     */
    public static final int READ_TIMEOUT = 15000;

    // cached copy of the downloaded config
    private final String ourDataFilenameNoSlash = "elveto.json";
    /**
     * Path form, appended to getFilesDir() when reading; openFileOutput is given the name without
     * the slash because it rejects path separators.
     */
    private final String ourDataFilename = "/" + ourDataFilenameNoSlash;
    ImageView iconSplash;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_splash);
        iconSplash = findViewById(R.id.icon_splash);
        // Starts the fetch; its result arrives in onPostExecute, which leaves this screen only
        // when parsing succeeds.
        new AsyncFetch().execute();

        iconSplash.setOnClickListener(view -> {
        });
    }


    /**
     * Returns true only when the active network is mobile or Wi-Fi; any other type, no active
     * network, or an exception from the connectivity service gives false, which sends the fetch to
     * the cache.
     */
    private boolean isNetworkAvailable(Context context) {
        int networkTypes[] = {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI};
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            for (int networkType : networkTypes) {
                // The same active network is fetched on each pass; the loop only compares its type
                // with each entry of networkTypes.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == networkType)
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private void writeJsonToFile(String content, Context context) {
        // MODE_PRIVATE replaces any earlier cached copy instead of appending to it.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(ourDataFilenameNoSlash, Context.MODE_PRIVATE))) {
            outputStreamWriter.write(content);
            outputStreamWriter.close();
            Log.i("io", "Wrote file");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected String buffToString(Reader ourReader, boolean storeCopy) {
        try (BufferedReader reader = new BufferedReader(ourReader)) {

            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined with no separator between them, which for JSON only drops
            // whitespace between tokens.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            //store a copy of the text when requested
            if (storeCopy)
                writeJsonToFile(sb.toString(), this);
            // storeCopy is true only for a server response, so the cache is written only with
            // freshly downloaded text.
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the exception text is returned in place of content, and it later
            // fails JSON parsing.
            return e.toString();
        }
    }

    /**
     * Reads the cached copy. With no cached file, FileReader throws FileNotFoundException, an
     * IOException, so its text is returned.
     */
    private String readCachedJson() {
        try {
            return buffToString(new FileReader(new File(getFilesDir().getPath() + ourDataFilename)), false);
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }
    }

    /**
     * The String result always goes to onPostExecute: a JSON body on success, otherwise an
     * exception text or "unsuccessful", which the parser then rejects.
     */
    private class AsyncFetch extends AsyncTask<String, String, String> {
        HttpURLConnection connection;
        URL url = null;

        @Override
        protected String doInBackground(String... dom) {
            if (isNetworkAvailable(SplashActivity.this)) {
                try {
                    // A malformed URL returns its exception text at once and does not try the
                    // cache.
                    url = new URL(SettingsClasse.wallpaperDataBase);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return e.toString();
                }
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setReadTimeout(READ_TIMEOUT);
                    connection.setConnectTimeout(CONNECTION_TIMEOUT);
                    connection.setRequestMethod("GET");
                } catch (IOException e) {
                    e.printStackTrace();
                    return e.toString();
                }
                try {
                    // getResponseCode sends the request, so a timeout or unreachable host throws
                    // here and reaches the catch below.
                    int response_code = connection.getResponseCode();
                    // Check if successful connection made
                    if (response_code == HttpURLConnection.HTTP_OK) {
                        InputStream input = connection.getInputStream();
                        return buffToString(new InputStreamReader(input), true);
                    } else {
                        //read old json file
                        File cachedFile = new File(getFilesDir().getPath() + ourDataFilename);

                        if (cachedFile.exists()) {
                            return buffToString(new FileReader(cachedFile), false);
                        } else {
                            // The toast is posted to the UI thread because this runs on the
                            // worker; the method then returns "unsuccessful", whose parse failure
                            // shows a second toast.
                            runOnUiThread(() -> Toast.makeText(SplashActivity.this, "Cannot connect to server, please reopen app and try again.", Toast.LENGTH_SHORT).show());
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Unreachable or timed out: read the cached copy, as when offline.
                    return readCachedJson();
                } finally {
                    // The finally block runs after the return value is computed, so the body has
                    // already been read when the connection closes.
                    connection.disconnect();
                }
            } else {
                //read old json file
                return readCachedJson();
            }

            // Reached only when the server answered with a status other than 200 and no cached
            // file exists.
            return "unsuccessful";
        }


        @Override
        protected void onPostExecute(String result) {
            try {
                // Every key below is required: a missing key or a wrong type throws JSONException,
                // skipping done(), though Data fields assigned before the failure keep their new
                // values.
                JSONObject loadData = new JSONObject(result);
                Data.ads = loadData.getString("ads");
                Data.ironsourceAppKey = loadData.getString("ironsourceAppKey");
                Data.ironsourceBanner = loadData.getString("ironsourceBanner");
                Data.ironsourceInterstitial = loadData.getString("ironsourceInterstitial");
                Data.admobBanner = loadData.getString("admobBanner");
                Data.admobInterstitial = loadData.getString("admobInterstitial");
                Data.applovinBanner = loadData.getString("applovinBanner");
                Data.applovinInterstitial = loadData.getString("applovinInterstitial");
                Data.isMAX = loadData.getBoolean("isMAX");
                Data.unityAppID = loadData.getString("unityAppID");
                Data.unityBanner = loadData.getString("unityBanner");
                Data.unityInterstitial = loadData.getString("unityInterstitial");
                Data.facebookInterstitial = loadData.getString("facebookInterstitial");
                Data.facebookBanner = loadData.getString("facebookBanner");

                //getting array from json
                JSONArray array = loadData.getJSONArray("wallpapers");
                data.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    DataUrl sampleData = new DataUrl();
                    // An entry missing any of these five keys stops the loop with the list only
                    // partly filled.
                    sampleData.wallIndex = object.getInt("wallpaper_index");
                    sampleData.wallName = object.getString("wallpaper_name");
                    sampleData.wallSite = object.getString("wallpaper_site_name");
                    sampleData.wallSiteUrl = object.getString("wallpaper_site_url");
                    sampleData.wallURL = object.getString("wallpaper_url");
                    data.add(sampleData);
                }

                // Reached only after every Data field and every wallpaper entry has parsed.
                done();
            } catch (JSONException e) {
                Toast.makeText(SplashActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

    }

    private void done() {
        // The mediation provider is set before initializeSdk runs; the empty callback means
        // navigation does not wait for initialization to finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });
        // Uses the Unity app ID just parsed, so done() must run after Data is filled; false turns
        // test mode off.
        UnityAds.initialize(getApplicationContext(), Data.unityAppID, false);

        // Handler() binds to this thread's Looper, the UI thread here; finish() removes the splash
        // from the back stack so Back does not return to it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        }, 1000);
    }

}
