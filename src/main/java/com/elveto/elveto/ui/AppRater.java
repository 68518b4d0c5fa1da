package com.elveto.elveto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.elveto.elveto.R;

/**
 * Asks the user to rate the app; "Rate" opens this package's store page.
 */
public class AppRater {
    /**
     * The activity themes the dialog and starts the store intent. The context only supplies the
     * app name string and the package name.
     */
    public static void showRateDialog(final Activity activity, final Context context) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()))))
                .setNegativeButton("Not now", null)
                .show();
    }
}
