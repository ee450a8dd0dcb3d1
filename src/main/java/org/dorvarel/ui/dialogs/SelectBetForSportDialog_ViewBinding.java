/*
 * Connects a SelectBetForSportDialog to its layout. It looks up three lists, a progress container
 * and the back button, stores them in the dialog's fields, and routes back and close button taps
 * to the dialog's handlers. unbind reverses this: it clears the fields, detaches the listeners and
 * releases the dialog.
 */
package org.dorvarel.ui.dialogs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dorvarel.R;

public class SelectBetForSportDialog_ViewBinding implements Unbinder {
  private SelectBetForSportDialog target;

  private View view7f0a00e3;

  private View view7f0a0219;

  public SelectBetForSportDialog_ViewBinding(SelectBetForSportDialog target) {
    // Searches under the window's decor view, so the dialog's content must already be set. A
    // missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SelectBetForSportDialog_ViewBinding(final SelectBetForSportDialog target, View source) {
    this.target = target;

    View view;
    target.sportList = Utils.findRequiredViewAsType(source, R.id.sportList, "field 'sportList'", RecyclerView.class);
    target.leagueList = Utils.findRequiredViewAsType(source, R.id.leagueList, "field 'leagueList'", RecyclerView.class);
    target.matchList = Utils.findRequiredViewAsType(source, R.id.matchList, "field 'matchList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    // The back button is looked up once and serves both the field and the click listener.
    // view7f0a00e3 keeps the view so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    // The close button gets only a click handler and no field. view7f0a0219 keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectBetForSportDialog target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportList = null;
    target.leagueList = null;
    target.matchList = null;
    target.progressBar = null;
    target.backButton = null;

    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
  }
}
