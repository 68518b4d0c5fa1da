/*
 * Answers whether the device has a connected active network and shows a plain dialog for when it
 * does not. The Context passed in serves both the system service lookup and the dialog.
 */
package com.elveto.elveto.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

/**
 * Network check and the dialog shown when it fails.
 */
public class Internet {
    private final Context context;

    public Internet(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, and that case counts
        // as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The dialog is already showing when it is returned. Its OK button has no listener, so it only
     * dismisses the dialog.
     */
    public AlertDialog showNoInternetDialog() {
        return new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
