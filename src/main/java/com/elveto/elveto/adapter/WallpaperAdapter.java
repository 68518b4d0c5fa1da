/*
 * Binds a list of DataUrl entries to grid cells inflated from item_wallpaper, each showing a name
 * and an image fetched through ImageLoader. The ViewHolder's click handler first advances the
 * adapter's own click counter and updates isShowingInter, then passes the adapter position to the
 * registered ItemClickListener. A listener reading isShowingInter during onItemClick therefore
 * sees the value for the current click. The list is held by reference and never copied, so changes
 * to it show only after the owner notifies the adapter.
 */
package com.elveto.elveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveto.elveto.R;
import com.elveto.elveto.func.DataUrl;
import com.elveto.elveto.func.ImageLoader;
import com.elveto.elveto.ui.SettingsClasse;

import java.util.List;

/**
 * Grid items with image and name. isShowingInter is set on each click, before the listener runs:
 * true on every SettingsClasse.interstitialFrequence-th click of this adapter.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    private final Context context;
    private final List<DataUrl> data;
    private ItemClickListener mClickListener;
    /**
     * Counts every click in this adapter's lifetime and never resets. A new adapter starts again
     * from zero.
     */
    private int clicks;
    public boolean isShowingInter;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public WallpaperAdapter(Context context, List<DataUrl> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Must be called before the first click, because the click handler calls the listener with no
     * null check.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataUrl wallpaper = data.get(position);
        holder.name.setText(wallpaper.wallName);
        // Clears the old bitmap and starts a fresh download on every bind, including when a
        // recycled holder is rebound to another position.
        ImageLoader.load(wallpaper.wallURL, holder.image);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            itemView.setOnClickListener(view -> {
                // The pre-increment makes the first click count as 1. With a frequency of 7,
                // clicks 7, 14 and 21 set true and all others set false.
                isShowingInter = ++clicks % SettingsClasse.interstitialFrequence == 0;
                mClickListener.onItemClick(getAdapterPosition());
            });
        }
    }
}
