/*
 * Connects NotificationsFragment's progress bar, list and remove-all button to its layout. The
 * constructor looks up each required view, failing if one is missing, and routes debounced clicks
 * on the button to removeAllButton. unbind clears those fields and the listener, and throws if it
 * is called twice.
 */
package org.dorvarel.ui.notifications;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * Kept only so that unbind can detach the button's click listener.
   */
  private View view2131363954;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    target.notifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notifications'", ListView.class);
    view = Utils.findRequiredView(source, R.id.removeAllButton, "method 'removeAllButton'");
    view2131363954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAllButton();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.notifications = null;

    view2131363954.setOnClickListener(null);
    view2131363954 = null;
  }
}
