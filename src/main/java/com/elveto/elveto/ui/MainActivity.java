/*
 * Hosts the two bottom-navigation tabs in R.id.container and owns the interstitial, which is
 * created and starts loading in onCreate. Favourites are kept in static lists, so they survive
 * activity recreation but only for the life of the process. The options menu has a single handled
 * item, which opens DiscActivity.
 */
package com.elveto.elveto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elveto.elveto.R;
import com.elveto.elveto.ads.Inter;
import com.elveto.elveto.func.DataUrl;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so every screen in the process shares this one list.
     */
    public static List<DataUrl> favoriteData = new ArrayList<>();
    /**
     * The wallURLs the user marked in WallpaperDetail.
     */
    public static List<String> listFavorites = new ArrayList<>();
    public Inter inter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        inter = new Inter(this, this);
        // Loading starts in onCreate so an ad can be ready before the first grid click.
        inter.loadInter();

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(item -> {
            // Every item other than favorites falls back to MainFragment. Each selection builds a
            // new fragment, so the replaced one's state is not kept.
            showFragment(item.getItemId() == R.id.favorites ? new FavoritesFragment() : new MainFragment());
            return true;
        });
        // Runs on every onCreate, including recreation, and replaces whatever fragment the
        // container held.
        showFragment(new MainFragment());
    }

    private void showFragment(Fragment fragment) {
        // commit is asynchronous: the new fragment's views exist only after the main looper runs
        // the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.disclaimer)
            startActivity(new Intent(this, DiscActivity.class));
        // Returns true for every item, so unhandled items are consumed as well.
        return true;
    }
}
