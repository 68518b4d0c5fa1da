/*
 * Adds nothing to WallpaperAdapter, but the click counter belongs to each instance, so clicks in
 * this grid are counted apart from the main grid's.
 */
package com.elveto.elveto.adapter;

import android.content.Context;

import com.elveto.elveto.func.DataUrl;

import java.util.List;

/**
 * The favourites grid: the same items and clicks as WallpaperAdapter.
 */
public class FavoritesAdapter extends WallpaperAdapter {
    public FavoritesAdapter(Context context, List<DataUrl> data) {
        super(context, data);
    }
}
