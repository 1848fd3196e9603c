/*
 * Binds ProgressBottomSheet's header, donut progress bar, error list, title and button fields from
 * a root view, and sends button clicks to cancel. unbind nulls those fields and detaches the click
 * listener, so the sheet no longer holds the views and a later click no longer reaches it. The
 * constructor must run before unbind, and unbind may run only once.
 */
package dev.seltadex.apps.agallery.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import dev.seltadex.apps.agallery.R;

public class ProgressBottomSheet_ViewBinding implements Unbinder {
  private ProgressBottomSheet target;

  /**
   * Kept separately because unbind nulls the target's button field but must still reach the view
   * to remove its listener.
   */
  private View doneCancelView;

  public ProgressBottomSheet_ViewBinding(final ProgressBottomSheet target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", DonutProgress.class);
    target.rvErrors = Utils.findRequiredViewAsType(source, R.id.rvErrors, "field 'rvErrors'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    View view;
    // The view is looked up untyped first, so the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnDoneCancel, "field 'btnDoneCancel' and method 'cancel'");
    target.btnDoneCancel = Utils.castView(view, R.id.btnDoneCancel, "field 'btnDoneCancel'", AppCompatButton.class);
    doneCancelView = view;
    // The debouncing listener drops quick repeated taps, so cancel is not called several times for
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ProgressBottomSheet target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.progressBar = null;
    target.rvErrors = null;
    target.txtTitle = null;
    target.btnDoneCancel = null;

    // Removing the listener breaks the view's reference to the target through the anonymous click
    // listener.
    doneCancelView.setOnClickListener(null);
    doneCancelView = null;
  }
}
