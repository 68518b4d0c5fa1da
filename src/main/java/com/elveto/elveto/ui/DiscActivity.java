/*
 * Disclaimer screen with a back arrow, a banner and a button that opens an email chooser. The
 * email is addressed to SettingsClasse.contactMail with a prefilled subject and body. Banner
 * handling depends on Data.ads. Other networks load a banner once in onCreate. IronSource builds a
 * new banner on each onResume and destroys it when the user goes back.
 */
package com.elveto.elveto.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elveto.elveto.R;
import com.elveto.elveto.ads.Banner;
import com.elveto.elveto.config.Data;

public class DiscActivity extends AppCompatActivity {

    /**
     * Holds the most recently created instance until an instance is destroyed.
     */
    public static Activity context;
    public static LinearLayout linearlayout;

    private Banner adBanners;
    FloatingActionButton emailFab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disc);
        // Cleared again in onDestroy.
        context = this;

        //Button icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
        setTitle("Disclaimer");

        loadBanner();

        findViews();
        setEmailFab();
    }
    private void findViews() {
        emailFab = findViewById(R.id.report_email);
    }

    private void setEmailFab() {
        emailFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the subject reads app_name + ": " + email_subject. The body joins
                // three strings with no separators, so any spacing must sit in the strings
                // themselves.
                String emailSubject = getResources().getString(R.string.app_name) + ": " + getResources().getString(R.string.email_subject);
                String emailBody = getResources().getString(R.string.email_body_1) + getResources().getString(R.string.enter_links) + getResources().getString(R.string.email_body_2);
                // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",SettingsClasse.contactMail, null));
                email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                email.putExtra(Intent.EXTRA_TEXT, emailBody);
                startActivity(Intent.createChooser(email, getResources().getString(R.string.email_client)));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar arrow through onBackPressed, so banner teardown runs here too. Every
        // item returns true.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tears the banner down after the activity starts finishing.
        destroyBanner();
    }

    /* IRONSOURCE - Ads*/
    private void loadBanner() {
        // Non-IronSource banners are created once here. The IronSource banner is created in
        // onResume instead.
        if (!Data.ads.equals(Data.IRONSOURCE)) {
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }
    private void destroyBanner() {
        if (Data.ads.equals(Data.IRONSOURCE)) {
            // Uses the Banner created by the most recent onResume.
            adBanners.adIron.destroyIronSource();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Data.ads.equals(Data.IRONSOURCE)) {
            // Creates a new Banner on every resume, replacing the previous reference.
            adBanners = new Banner(this, this);
            adBanners.loadBanner();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
    }
}
