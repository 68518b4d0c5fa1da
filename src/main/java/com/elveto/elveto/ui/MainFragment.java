/*
 * Shows every wallpaper in SplashActivity.data in a two-column grid, with an empty-state label
 * when the list is empty. A floating button starts MainActivity again. A tap passes through the
 * host's interstitial only when the adapter's isShowingInter flag is set. Otherwise it goes
 * straight on. Both paths store the chosen item in WallpaperDetail.sData and open the detail
 * screen through AdsManager.showNext.
 */
package com.elveto.elveto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elveto.elveto.R;
import com.elveto.elveto.adapter.WallpaperAdapter;
import com.elveto.elveto.config.AdsManager;

public class MainFragment extends Fragment {


    public static RecyclerView recyclerView;
    public static WallpaperAdapter recyclerAdapter;
    public static AppCompatTextView noWallpaper;

    public static LinearLayout linearlayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = rootView.findViewById(R.id.wallpaperList);
        noWallpaper = rootView.findViewById(R.id.no_wallpaper);

        FloatingActionButton refreshFab;
        refreshFab = rootView.findViewById(R.id.fab);
        // Starts a new MainActivity on top of the current one rather than reloading this fragment
        // in place.
        refreshFab.setOnClickListener(view -> startActivity(new Intent(getActivity(), MainActivity.class)));

        //setup RecyclerView
        setRecyclerView(getContext());

        return rootView;
    }

    public void setRecyclerView(Context context) {
        // The label shows only when the data list is empty.
        if (SplashActivity.data.size() > 0)
            noWallpaper.setVisibility(View.GONE);
        else
            noWallpaper.setVisibility(View.VISIBLE);

        recyclerAdapter = new WallpaperAdapter(context, SplashActivity.data);

        recyclerAdapter.setClickListener((i -> {
            Log.d("TAG_IRON", "recyclerAdapter.setClickListener(): isShowingInter = " + recyclerAdapter.isShowingInter);

            // All three conditions must hold for the ad path: attached fragment, a non-null host
            // inter, and isShowingInter set. If any fails, the tap opens the detail screen
            // directly.
            if (getActivity() != null && ((MainActivity) getActivity()).inter != null && recyclerAdapter.isShowingInter) {
                ((MainActivity) getActivity()).inter.setOnInterListener(() -> {
                    // Read inside the callback, so the item is looked up only after the ad closes
                    // or is skipped.
                    WallpaperDetail.sData = SplashActivity.data.get(i);
                    Intent intent =new Intent(context, WallpaperDetail.class);
                    AdsManager.showNext((Activity) context, intent);
                });
                ((MainActivity) getActivity()).inter.showInterstitial();
            } else {
                // The direct path still goes through AdsManager.showNext, so an IronSource ad may
                // appear here too.
                WallpaperDetail.sData = SplashActivity.data.get(i);
                Intent intent =new Intent(context, WallpaperDetail.class);
                AdsManager.showNext((Activity) context, intent);
            }
        }));
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }
}
