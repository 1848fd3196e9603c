/*
 * ButterKnife-style binder that assigns an ImmersiveActivity's toolbar from the given view and
 * clears it on unbind. The constructor fails when R.id.toolbar is missing or is not a Toolbar.
 * unbind works once: it nulls the target first, so a second call throws IllegalStateException.
 */
package dev.seltadex.apps.agallery.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dev.seltadex.apps.agallery.R;

public class ImmersiveActivity_ViewBinding implements Unbinder {
  private ImmersiveActivity target;

  @UiThread
  public ImmersiveActivity_ViewBinding(ImmersiveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmersiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
