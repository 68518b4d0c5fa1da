/*
 * Shows the DataUrl held in the static sData field: its image, name and source site. It offers
 * three actions. Tapping the site opens wallSiteUrl in a viewer. The favourite button toggles
 * wallURL in MainActivity.listFavorites. The set-wallpaper button hands the bitmap ImageLoader has
 * put in the view to WallpaperManager. No intent extras are read, so sData must be set before the
 * activity starts.
 */
package com.elveto.elveto.ui;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elveto.elveto.R;
import com.elveto.elveto.func.DataUrl;
import com.elveto.elveto.func.ImageLoader;

import java.io.IOException;

/**
 * One wallpaper, set by the grids in sData before they open this screen.
 */
public class WallpaperDetail extends AppCompatActivity {
    /**
     * Static and read in onCreate, so it must be non-null by then. It is read again by later
     * clicks, so reassigning it changes what this screen acts on.
     */
    public static DataUrl sData;
    private ImageView image;
    private Button favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        // Assumes the theme supplies a support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back));
        setTitle(sData.wallName);

        image = findViewById(R.id.image);
        // The same loader the grid uses, so the image is downloaded again here.
        ImageLoader.load(sData.wallURL, image);
        ((TextView) findViewById(R.id.name)).setText(sData.wallName);
        TextView site = findViewById(R.id.site);
        site.setText(sData.wallSite);
        // The URL is parsed only at click time, so a later change to sData.wallSiteUrl affects the
        // next tap.
        site.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sData.wallSiteUrl))));

        favorite = findViewById(R.id.favorite);
        setFavoriteText();
        favorite.setOnClickListener(v -> {
            // remove returns true only when the URL was present, so one tap toggles it. For
            // example, absent means add, giving [url], and the next tap removes it, giving [].
            if (!MainActivity.listFavorites.remove(sData.wallURL))
                MainActivity.listFavorites.add(sData.wallURL);
            setFavoriteText();
        });
        findViewById(R.id.set_wallpaper).setOnClickListener(v -> setWallpaper());
    }

    private void setFavoriteText() {
        // Called after each toggle, so the label always follows the list, not the button's
        // previous text.
        favorite.setText(MainActivity.listFavorites.contains(sData.wallURL) ? "Remove from favorites" : "Add to favorites");
    }

    private void setWallpaper() {
        // The image is still downloading while the view has no bitmap.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this, "Wallpaper is still loading", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Uses the bitmap exactly as decoded, with no scaling or cropping to the screen size.
            WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) image.getDrawable()).getBitmap());
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, returning to whichever screen opened this one.
            onBackPressed();
        }
        // Returns true for every item, consuming even those it does not handle.
        return true;
    }
}
