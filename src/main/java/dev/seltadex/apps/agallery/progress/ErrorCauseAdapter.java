/*
 * RecyclerView adapter showing one ErrorCauseViewHolder row per ErrorCause in a list.
 */
package dev.seltadex.apps.agallery.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dev.seltadex.apps.agallery.R;

import java.util.List;

public class ErrorCauseAdapter extends RecyclerView.Adapter<ErrorCauseViewHolder> {

    /**
     * The caller's list is kept by reference, so later changes to it show up once the adapter is
     * notified.
     */
    private List<ErrorCause> causes;

    public ErrorCauseAdapter(Context context, List<ErrorCause> causes) {
        this.causes = causes;
    }

    @Override
    public int getItemCount() {
        return causes.size();
    }

    @Override
    public void onBindViewHolder(ErrorCauseViewHolder holder, int position) {
        holder.bind(causes.get(position));
    }

    @Override
    public ErrorCauseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ErrorCauseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_error_cause, parent, false));
    }



}
