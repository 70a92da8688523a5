/*
 * Fills a RecyclerView grid from a list of drawable ids. Each cell is an ImageView that Glide
 * loads, showing a placeholder until the image arrives. The constructor also stores the same list
 * in WallpaperData.resourceIds, so a tap only has to send the cell's position, as the int extra
 * "id", and that position counts into the shared list.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltevel.basketball.wallpapers.hd.backgrounds.activities.ImageDetailActivity;

import java.util.ArrayList;

import gallery.WallpaperData;
import res.DrawableRes;
import res.LayoutRes;

/**
 * The grid's cells, one a drawable id. Tapping a cell opens the detail screen at its position.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList wallpaperIds;

    public WallpaperAdapter(Context context, ArrayList wallpaperIds) {
        this.context = context;
        this.wallpaperIds = wallpaperIds;
        // The detail screen pages through the same ids in the same order.
        WallpaperData.resourceIds = wallpaperIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root view of wallpaper_item to be an ImageView, since the holder
        // keeps no other view.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(LayoutRes.wallpaper_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(wallpaperIds.get(position)).placeholder(DrawableRes.placeholder).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageDetailActivity.class);
            // getAdapterPosition is read when the cell is tapped, not when it is bound, so it
            // follows moves made after this bind; it is NO_POSITION (-1) if the item has since
            // been removed.
            intent.putExtra("id", holder.getAdapterPosition());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperIds.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
