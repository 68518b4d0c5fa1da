package com.elveto.elveto.ui;

import android.app.Activity;

/**
 * Static app settings read by other classes. contactMail is the mailto recipient in DiscActivity's
 * report button.
 */
public class SettingsClasse extends Activity {
    public static String wallpaperDataBase = "https://files.example/wallpapers/download";

    public static int interstitialFrequence = 7;

    public static String contactMail = "support@mail.example";//Your gmail for get report mail

    public static String more_apps_link = "";//Your playstore link to get more Apps list

    public static String privacy_policy_url = "https://files.example/privacy-policy";
}
