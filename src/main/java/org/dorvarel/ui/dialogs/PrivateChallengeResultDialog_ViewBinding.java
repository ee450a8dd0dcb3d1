/*
 * Connects PrivateChallengeResultDialog's fields to views in its layout, wires three buttons to
 * its handlers, and disconnects all of them in unbind. Six fields receive typed views: the user
 * icon, bet amount, user name, progress frame, header and type text. The details, close and reject
 * buttons each get a debouncing click listener that calls the matching dialog method. The button
 * views are kept here so that unbind can remove those listeners.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;

public final class PrivateChallengeResultDialog_ViewBinding implements Unbinder {
  private PrivateChallengeResultDialog target;

  private View detailsButtonView;

  private View closeButtonView;

  private View rejectButtonView;

  /**
   * Looks the views up under the dialog window's decor view.
   */
  public PrivateChallengeResultDialog_ViewBinding(PrivateChallengeResultDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateChallengeResultDialog_ViewBinding(final PrivateChallengeResultDialog target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the string
    // names the field in that error.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", RoundedImageView.class);
    target.betAmountView = Utils.findRequiredViewAsType(source, R.id.betcoinAmount, "field 'betAmountView'", TextView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userNameView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // One local is reused for all three buttons; each button is saved in its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.detailsButton, "method 'onDetailsButtonClick'");
    detailsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectButton, "method 'onRejectButtonClick'");
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivateChallengeResultDialog target = this.target;
    // Clearing target first makes any later unbind call throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.betAmountView = null;
    target.userNameView = null;
    target.progressBar = null;
    target.header = null;
    target.type = null;

    // The listeners are removed so the buttons no longer reach the dialog after unbinding.
    detailsButtonView.setOnClickListener(null);
    detailsButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
  }
}
