/*
 * Binds a list of media to square grid cells and keeps the selected positions in a sorted set.
 * toggleSelection is the only path that tells the listener, while clearSelection just redraws.
 * Cells decode their file on every bind.
 */
package dev.seltadex.apps.agallery.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dev.seltadex.apps.agallery.data.Media;
import dev.seltadex.apps.agallery.items.ActionsListener;
import dev.seltadex.apps.agallery.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Square cells of scaled-down images. Selected cells are dimmed, and each selection change is told
 * to the listener.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    private final List<Media> media;
    private final ActionsListener listener;
    private final int cellSize;
    /**
     * Holds positions, not media; kept sorted so getSelected returns media in list order.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();

    public MediaAdapter(List<Media> media, ActionsListener listener, int cellSize) {
        this.media = media;
        this.listener = listener;
        this.cellSize = cellSize;
    }

    public void toggleSelection(int position) {
        // remove returns true if the position was selected, so the new state is its negation.
        boolean isSelected = !selected.remove(position);
        if (isSelected) {
            selected.add(position);
        }
        // Rebinding the cell reapplies its alpha.
        notifyItemChanged(position);
        listener.onSelectionChanged(isSelected);
    }

    public void clearSelection() {
        selected.clear();
        // Any cell may have been dimmed, so all are redrawn; the listener is not told.
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public ArrayList<Media> getSelected() {
        ArrayList<Media> selectedMedia = new ArrayList<>();
        for (int position : selected) {
            selectedMedia.add(media.get(position));
        }
        return selectedMedia;
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        Bitmap bitmap = decodeScaled(media.get(position).getPath());
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(Utils.getPlaceholderDrawable());
        }
        view.setAlpha(selected.contains(position) ? 0.4f : 1f);
    }

    /**
     * Decodes at the power-of-two size nearest above a cell, or gives null where nothing decodes.
     */
    private Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only the dimensions into options; no pixels are kept.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Only the width is compared. For a 4000 pixel wide image and 360 pixel cells the sample
        // goes 2, 4, 8 and stops, since 4000/16 = 250 is under 360; the decoded bitmap is 500
        // pixels wide.
        while (options.outWidth / (options.inSampleSize * 2) >= cellSize) {
            options.inSampleSize *= 2;
        }
        // The second pass decodes pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView view) {
            super(view);
        }
    }
}
