/*
 * Connects DeleteAccountTab's fields and click handlers to the views of an inflated layout, and
 * undoes this in unbind. The constructor looks up each required id in source and assigns from,
 * message, container and sent. It then sets click listeners on send and cancelRequest that call
 * onSendClick and onOkClick. Those two views are kept so unbind can remove their listeners.
 */
package org.dorvarel.ui.fragment.support.tab;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class DeleteAccountTab_ViewBinding implements Unbinder {
  private DeleteAccountTab target;

  private View view2131364100;

  private View view2131362269;

  @UiThread
  public DeleteAccountTab_ViewBinding(final DeleteAccountTab target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted text names the field or
    // method in that error.
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.sent = Utils.findRequiredView(source, R.id.sent, "field 'sent'");
    view = Utils.findRequiredView(source, R.id.send, "method 'onSendClick'");
    view2131364100 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelRequest, "method 'onOkClick'");
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteAccountTab target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.from = null;
    target.message = null;
    target.container = null;
    target.sent = null;

    // Removing the listeners stops the views from holding the fragment through them.
    view2131364100.setOnClickListener(null);
    view2131364100 = null;
    view2131362269.setOnClickListener(null);
    view2131362269 = null;
  }
}
