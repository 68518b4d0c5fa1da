/*
 * Shows the start screen behind a loading dialog for three seconds while a banner and an
 * interstitial load. Pressing start shows the interstitial, and MainActivity opens from its
 * listener. When Data.ads selects IronSource, the banner is built in onResume rather than onCreate
 * and is destroyed on leaving for MainActivity.
 */
package com.elveto.elveto.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elveto.elveto.R;
import com.elveto.elveto.ads.Banner;
import com.elveto.elveto.ads.Inter;
import com.elveto.elveto.config.Data;

public class StartActivity extends AppCompatActivity {
    private Inter inter;
    private Banner adBanners;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        loadBanner();
        loadInter();
        // The dialog covers the screen until the parent view is made visible after 3000 ms.
        final ProgressDialog progressDialog = new ProgressDialog(StartActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Handler().postDelayed(() -> {
            findViewById(R.id.parent).setVisibility(View.VISIBLE);
            progressDialog.dismiss();
        }, 3000);

        findViewById(R.id.start).setOnClickListener(v -> {
            // The listener is set again on each click before showing; MainActivity opens only when
            // Inter invokes it.
            inter.setOnInterListener(() -> {
                startActivity(new Intent(this, MainActivity.class));
                destroyBanner();
            });
            inter.showInterstitial();


        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The rating dialog is requested after the default Back handling has run.
        AppRater.showRateDialog(StartActivity.this, this);
    }

    private void loadInter() {
        inter = new Inter(this, this);
        inter.loadInter();
    }

    private void loadBanner() {
        // IronSource banners are skipped here because onResume builds them, rebuilding on every
        // return to this screen.
        if (!Data.ads.equals(Data.IRONSOURCE)) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    private void destroyBanner() {
        // adBanners is set here because onResume, which runs before any click, created it for
        // IronSource.
        if (Data.ads.equals(Data.IRONSOURCE))
            adBanners.adIron.destroyIronSource();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Data.ads.equals(Data.IRONSOURCE)) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }

    }
}
