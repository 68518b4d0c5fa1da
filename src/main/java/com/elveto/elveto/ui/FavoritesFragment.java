/*
 * Builds the favorites grid. It filters SplashActivity.data into the shared list
 * MainActivity.favoriteData, keeping entries whose wallURL appears in MainActivity.listFavorites.
 * It shows an empty-state label when nothing matches and lays the items out in two columns. A tap
 * first runs the host activity's interstitial. When that finishes, it stores the chosen item in
 * WallpaperDetail.sData and opens the detail screen through AdsManager.showNext.
 */
package com.elveto.elveto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elveto.elveto.R;
import com.elveto.elveto.adapter.FavoritesAdapter;
import com.elveto.elveto.config.AdsManager;

public class FavoritesFragment extends Fragment {

    public static RecyclerView recyclerView;
    public static FavoritesAdapter favoritesAdapter;

    public static AppCompatTextView noFavorite;
    public static LinearLayout linearlayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);

        recyclerView = rootView.findViewById(R.id.wallpaperList);
        noFavorite = rootView.findViewById(R.id.no_favorite);

        getAllFavoritesDataUrl();

        //setup RecyclerView
        setRecyclerView(getActivity());

        return rootView;
    }

    public void getAllFavoritesDataUrl() {
        // Clears the list first so that rebuilding the view does not add duplicates. The result
        // follows SplashActivity.data order: data [A, B, C] with favorites {C, A} gives [A, C].
        MainActivity.favoriteData.clear();
        for (int i = 0; i < SplashActivity.data.size(); i++) {
            if (MainActivity.listFavorites.contains(SplashActivity.data.get(i).wallURL)) {
                MainActivity.favoriteData.add(SplashActivity.data.get(i));
            }
        }
    }
    public void setRecyclerView(Context context) {

        // The label is hidden only when at least one favorite matched.
        if (MainActivity.favoriteData.size() > 0)
            noFavorite.setVisibility(View.GONE);
        else
            noFavorite.setVisibility(View.VISIBLE);

        favoritesAdapter = new FavoritesAdapter(context, MainActivity.favoriteData);
        // If the fragment is detached, or the host's inter is null, a tap does nothing.
        favoritesAdapter.setClickListener((i -> {
            if (getActivity() != null) {
                if (((MainActivity) getActivity()).inter != null) {
                    ((MainActivity) getActivity()).inter.setOnInterListener(() -> {
                        // Each tap replaces the listener, which captures index i. The item is read
                        // only after the ad finishes.
                        WallpaperDetail.sData = MainActivity.favoriteData.get(i);
                        Intent intent =new Intent(context, WallpaperDetail.class);
                        // showNext may show an IronSource interstitial of its own before starting
                        // the detail screen.
                        AdsManager.showNext((Activity) context, intent);
                    });
                    ((MainActivity) getActivity()).inter.showInterstitial();
                }
            }
        }));
        recyclerView.setAdapter(favoritesAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }
}
