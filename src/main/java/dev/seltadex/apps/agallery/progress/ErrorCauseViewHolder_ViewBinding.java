/*
 * Sets and clears the two view fields of ErrorCauseViewHolder from a row view.
 */
package dev.seltadex.apps.agallery.progress;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.seltadex.apps.agallery.R;

public class ErrorCauseViewHolder_ViewBinding implements Unbinder {
  private ErrorCauseViewHolder target;

  public ErrorCauseViewHolder_ViewBinding(ErrorCauseViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.causes = Utils.findRequiredViewAsType(source, R.id.causes, "field 'causes'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ErrorCauseViewHolder target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.causes = null;
  }
}
