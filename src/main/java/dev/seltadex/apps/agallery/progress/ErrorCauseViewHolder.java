/*
 * Row holder that shows one ErrorCause as its title followed by one TextView per cause line.
 */
package dev.seltadex.apps.agallery.progress;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.seltadex.apps.agallery.R;

public class ErrorCauseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.causes)
    LinearLayoutCompat causes;

    ErrorCauseViewHolder(View itemView) {
        super(itemView);
        // Fills title and causes from itemView; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    public void bind(ErrorCause errorCause) {
        title.setText(errorCause.getTitle());
        // Holders are reused, so without clearing, lines from the previous binding would pile up
        // under the new title.
        causes.removeAllViews();

        for (String cause : errorCause.getCauses()) {
            TextView causeView = new TextView(itemView.getContext());
            causeView.setText(cause);
            causes.addView(causeView);
        }
    }
}
